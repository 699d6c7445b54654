/*
 * Keyboard handler for a trade frame: Enter submits it, Escape closes it and cleans up.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EnterEscapeListener extends KeyAdapter {

	private TradeFrame tf;

	EnterEscapeListener(TradeFrame tf) {
		this.tf = tf;
	}

	@Override
	public final void keyReleased(final KeyEvent ke) {}

	@Override
	public final void keyPressed(final KeyEvent ke) {
		if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
			tf.submit();
		} else if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
			tf.dispose();
			// Runs after dispose, so controller cleanup follows closing the frame.
			tf.controller.cleanup();
		}
	}
}
