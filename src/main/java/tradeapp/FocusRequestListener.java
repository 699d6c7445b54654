/*
 * Focus listener that passes focus on from the watched component to the form's focus target.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusRequestListener extends FocusAdapter {

	private FocusForwardingForm window;

	FocusRequestListener(FocusForwardingForm window) {

		this.window = window;
	}

	@Override
	public final void focusGained(final FocusEvent event) {

		// The target is read from the form at each event, so a later change to focusTarget is
		// followed.
		window.focusTarget.requestFocus();
	}
}
