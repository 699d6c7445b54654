package tradeapp;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that hands the focus it gains on to its table pane (TableFocusAdapter, PaneFocusAdapter).
 * No panel of the program is one yet.
 */
abstract class TablePanel extends JPanel {

    JComponent pane;
}
