package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Watches for when a field is gained and when it is lost, committing the
 * field's edit on loss and selecting its text on gain.
 */
final class FieldFocusHandler extends FocusAdapter {

    /** Reference to the field being attached */
    private EditableField field;

    /**
     * Attach a handler to the passed field.
     *
     * @param   field   Reference to a field to handle focus
     */
    FieldFocusHandler(EditableField field) {
        super();
        this.field = field;
    }

    /**
     * Commit the field's edit when the field loses focus.
     *
     * @param   e   An event object describing the event
     */
    @Override
    public final void focusLost(FocusEvent e) {
        // Runs on any focus loss, so an edit is committed when the user tabs or clicks away.
        field.commitEdit();
    }
    
    /**
     * Select the content in the field when it gains focus; this makes it easy
     * to type over whatever is already in the field.
     *
     * @param   e   An event object describing the event
     */
    @Override
    public final void focusGained(FocusEvent e) {
        field.textField.setSelectionStart(0);
        field.textField.setSelectionEnd(field.textField.getText().length());
    }
}
