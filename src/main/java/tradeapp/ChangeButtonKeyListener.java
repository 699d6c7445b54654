package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Enter in any field of the Change Password frame, or on its Change button, runs the change.
 */
final class ChangeButtonKeyListener extends KeyAdapter {
	private ChangePasswordFrame frame;

	ChangeButtonKeyListener(ChangePasswordFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			frame.changePassword();
		}
	}
}
