package tradeapp;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A panel with a text field and an input field whose text is selected when they gain focus
 * (SelectAllOnFocus, SelectAllOnFocusListener, SelectTextFocusListener, NoOpAction). No panel of
 * the program is one.
 */
abstract class TextInputPanel extends JPanel {

    JTextField textField = new JTextField();
    JTextField inputField = new JTextField();
}
