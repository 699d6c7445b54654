package tradeapp;

import javax.swing.JPanel;

/**
 * A settings panel that its save button saves (SaveButtonListener). No panel of the program is one;
 * the price history's Save is SaveFileListener.
 */
abstract class ConfigPanel extends JPanel {

    abstract void saveConfig();
}
