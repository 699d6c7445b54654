package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;

/**
 * A panel whose entries can be confirmed, also by Enter (the footer of DialogWindow,
 * NoOpActionListener, its EnterKeyListener). No panel of the program is one.
 */
abstract class ConfirmPanel extends JPanel {

    abstract void confirm();

/**
 * Confirms the target when the Enter key is pressed.
 */
static final class EnterKeyListener
    extends KeyAdapter {

    private ConfirmPanel target;

    EnterKeyListener(
            ConfirmPanel target) {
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
}
