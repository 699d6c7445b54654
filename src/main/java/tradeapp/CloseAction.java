/*
 * Swing action that closes a trade frame and then hands control back to that frame's owner.
 */
package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseAction extends AbstractAction {

	private TradeFrame frame;

	CloseAction(TradeFrame frame) {

		this.frame = frame;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		// Dispose runs first, so the frame is already released before reopen.
		this.frame.dispose();

		frame.owner.reopen();
	}
}
