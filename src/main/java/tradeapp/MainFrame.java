package tradeapp;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;

/**
 * A window whose two buttons follow its check box (ToggleEnableListener). No window of the program
 * is one.
 */
abstract class MainFrame extends JInternalFrame {

    JCheckBox selectBox = new JCheckBox();
    JButton enableButton = new JButton();
    JButton detailButton = new JButton();
}
