package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SelectAllOnFocus extends FocusAdapter {
    private TextInputPanel owner;

    SelectAllOnFocus(TextInputPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        TextInputPanel panel = this.owner;
        // Selects the first ten characters of the field.
        panel.textField.setSelectionStart(0);
        // An end past the text is clamped, so shorter text is selected whole.
        panel.textField.setSelectionEnd(10);
    }
}
