package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the start of the panel's text field when it gains focus
 */
final class SelectAllOnFocus extends FocusAdapter {

    private TextInputPanel panel;

    SelectAllOnFocus(TextInputPanel panel) {
        this.panel = panel;
    }
    /**
     * Selects the text from position 0 to 10 in the text field
     */
    @Override
    public final void focusGained(FocusEvent focusEvent) {
        // Only the first 10 characters are selected; Swing clamps the end to the text length, so
        // shorter text is selected whole.
        panel.textField.setSelectionStart(0);
        panel.textField.setSelectionEnd(10);
    }
}
