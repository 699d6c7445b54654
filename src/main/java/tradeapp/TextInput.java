package tradeapp;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A text input whose editor's text is selected when it gains focus (InputSelectionListener) and
 * whose text is applied as the main window's filter (TextApplyListener). No panel of the program is
 * one.
 */
abstract class TextInput extends JPanel {

    JTextField editor = new JTextField();
    JTextField textField = new JTextField();
    TradeClient target;
}
