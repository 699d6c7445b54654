/*
 * Moves keyboard focus to the frame's search field whenever the component this listener is
 * attached to gains focus.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SearchFocusListener extends FocusAdapter {
	private SearchSymbolFrame panel;

	SearchFocusListener(SearchSymbolFrame panel) {
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent focusEvent) {
		this.panel.searchField.requestFocus();
	}
}
