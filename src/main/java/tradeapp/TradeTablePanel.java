package tradeapp;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * A panel with the client table, whose row press makes its client the current one
 * (ClientPickListener): column 0 of table holds the account code, record is the client picked.
 * No panel of the program is one, so its members are declared here for a panel that extends it.
 */
abstract class TradeTablePanel extends JPanel {

    JTable table;
    ClientRecord record;
    TradeClient tradeClient;
}
