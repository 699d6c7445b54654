package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves focus to the panel's input field after an action when the panel is valid
 */
final class ValidatedFocusListener implements ActionListener {
    private EntryPanel panel;

    ValidatedFocusListener(EntryPanel panel) {
        this.panel = panel;
    }
    /**
     * input field will have the focus
     */
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Focus moves only when the panel reports itself valid; otherwise focus stays where it is.
        if (panel.isValid()) {
            panel.inputField.grabFocus();
        }
    }
}
