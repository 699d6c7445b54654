package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Confirms the target when the Enter key is pressed.
 */
final class EnterKeyListener
    extends KeyAdapter {

    private ConfirmTarget target;

    EnterKeyListener(
            ConfirmTarget target) {
        this.target = target;
    }

    @Override
    public final void keyPressed(
            KeyEvent evt) {
        // Only Enter presses confirm; other keys and all key releases are ignored.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            target.confirm();
        }
    }
}
