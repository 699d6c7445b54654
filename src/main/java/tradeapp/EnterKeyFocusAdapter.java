package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Moves focus to the panel's input field when Enter is pressed
 */
final class EnterKeyFocusAdapter extends KeyAdapter {
    private EntryPanel panel;

    EnterKeyFocusAdapter(EntryPanel panel) {
        this.panel = panel;
    }
    /**
     * If the enter key is pressed from the keyboard, then input field is focused
     */
    @Override
    public final void keyPressed(KeyEvent keyEvent) {
        // Only a press of Enter moves focus; other keys and key releases do nothing here.
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            panel.inputField.grabFocus();
        }
    }
}
