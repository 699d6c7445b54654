package tradeapp;

import javax.swing.JPanel;

/**
 * A market panel whose table its refresh button refreshes (RefreshMarketTableListener). No panel
 * of the program is one.
 */
abstract class MarketPanel extends JPanel {

    TablePanel table;
}
