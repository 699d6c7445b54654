package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SelectAllOnFocus
        extends FocusAdapter {
    private TextInputPanel panel;

    SelectAllOnFocus(TextInputPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        TextInputPanel inputPanel;
        inputPanel = this.panel;
        // Selects only the first ten characters; any text beyond that stays unselected.
        inputPanel.textField.setSelectionStart(0);
        inputPanel.textField.setSelectionEnd(10);
    }
}
