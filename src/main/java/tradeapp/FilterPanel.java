package tradeapp;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A filter panel: a check box that turns the filter on and off, and its text (ApplyFilterListener,
 * FilterCheckBoxListener). No panel of the program is one.
 */
abstract class FilterPanel extends JPanel {

    JCheckBox filterCheckBox = new JCheckBox();
    JTextField filterField = new JTextField();

    abstract void applyFilter();
}
