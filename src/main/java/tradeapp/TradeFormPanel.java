package tradeapp;

import javax.swing.JPanel;

/**
 * A form panel that can be refreshed and whose edits can be saved (RefreshOnAction, and the panel
 * of TradeWindow). No panel of the program is one.
 */
abstract class TradeFormPanel extends JPanel {

    abstract void refresh();

    abstract void saveChanges();
}
