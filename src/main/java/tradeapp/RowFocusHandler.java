package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class RowFocusHandler extends FocusAdapter {
	private MarketWatch window;

	RowFocusHandler(MarketWatch window) {
		this.window = window;
	}

	@Override
	public final void focusLost(FocusEvent event) {
		// select the row whose cell lost focus
		for(int row = 0; row < window.rowCount; ++row) {
			if (event.getSource() == window.symbolFields[row]) {
				window.selectRow(row);
				break;
			}
		}

		// Runs even when no row matched, so focus always moves to the table after any watched
		// cell loses it.
		window.table.grabFocus();
	}
}
