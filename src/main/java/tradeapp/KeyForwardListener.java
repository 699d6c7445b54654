/*
 * Key listener that sends key presses from its component to the trade controller.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyForwardListener extends KeyAdapter {

	private TradeController controller;

	KeyForwardListener(TradeController controller) {

		this.controller = controller;
	}

	@Override
	public final void keyPressed(final KeyEvent event) {

		// Only presses are forwarded; key releases and typed events keep KeyAdapter's empty
		// handling.
		controller.processKey(event);
	}
}
