package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * The <code>DialogFocusListener</code> class is a listener which grabs focus
 * for a <code>TradeDialog</code>.
 * 
 * @see FocusAdapter
 */
final class DialogFocusListener extends FocusAdapter {
	/**
	 * The <code>TradeDialog</code> defining the focus target.
	 */
	private TradeDialog dialog;

	/**
	 * Create a <code>FocusListener</code> for a <code>TradeDialog</code>.
	 * 
	 * @param frame	the <code>TradeDialog</code> which grabs focus.
	 */
	DialogFocusListener(final TradeDialog frame) {
		super();
		dialog = frame;
	}

	/**
	 * Delegate the focus to the dialog focus target.
	 * 
	 * @param event	the <code>FocusEvent</code> of gaining focus.
	 */
	public final void focusGained(final FocusEvent event) {
		// Any focus gained by the listened component is handed on to the dialog's focusTarget, so
		// keyboard input lands there; the event's details are ignored.
		dialog.focusTarget.requestFocus();
	}
}
