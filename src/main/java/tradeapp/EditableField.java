package tradeapp;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A field whose edit is committed when it loses the focus (FieldFocusHandler). No panel of the
 * program extends it.
 */
abstract class EditableField extends JPanel {

    JTextField textField = new JTextField();

    abstract void commitEdit();
}
