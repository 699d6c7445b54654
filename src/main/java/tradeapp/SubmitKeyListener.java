package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Enter in any field of the Change Pin frame, or on its Submit button, submits the pin.
 */
final class SubmitKeyListener extends KeyAdapter {
	private ChangePinFrame frame;

	SubmitKeyListener(ChangePinFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			frame.submitPin();
		}
	}
}
