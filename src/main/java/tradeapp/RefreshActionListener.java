package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The <code>RefreshActionListener</code> class is an action listener for
 * refresh buttons in a <code>TradeWindow</code>.
 * 
 * @see ActionListener
 */
final class RefreshActionListener implements ActionListener {
	/**
	 * The <code>TradeWindow</code> owning this listener.
	 */
	private TradeWindow owner;

	/**
	 * Create an action listener for a refresh button.
	 * 
	 * @param outer	the <code>TradeWindow</code> which owns the button.
	 */
	RefreshActionListener(final TradeWindow outer) {
		owner = outer;
	}

	/**
	 * Handle the button press. Pass on the signal to the trade window calling
	 * <code>refresh</code>.
	 * 
	 * @param event	the <code>ActionEvent</code> of the button press.
	 * 
	 * @see TradeWindow#refresh()
	 */
	public final void actionPerformed(final ActionEvent event) {
		// The event itself is ignored, so each press leads to one refresh of the owning window,
		// and one listener can serve several refresh buttons.
		owner.refresh();
	}
}
