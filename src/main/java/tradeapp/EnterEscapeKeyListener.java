/*
 * Routes key presses to a ConfirmDialog: Enter calls its confirm method, Escape disposes it, and
 * every other key is ignored.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EnterEscapeKeyListener
        extends KeyAdapter {
    private ConfirmDialog dialog;

    EnterEscapeKeyListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void keyPressed(KeyEvent event) {
        // Enter confirms, Escape closes
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            dialog.confirm();
        }
        // The key codes differ, so at most one branch runs per press.
        if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dialog.dispose();
        }
    }
}
