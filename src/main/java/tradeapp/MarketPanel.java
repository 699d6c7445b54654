package tradeapp;

import javax.swing.JPanel;

/**
 * A market panel whose table its refresh button refreshes (RefreshMarketTableListener). No panel
 * of the program is one yet.
 */
abstract class MarketPanel extends JPanel {

    TablePanel table;
}
