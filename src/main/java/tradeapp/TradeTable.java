package tradeapp;

import javax.swing.JTable;

/**
 * A table whose rows are reloaded or refreshed on an action, and which the status filter of
 * RowFilterListener fills row by row (RefreshTradeListener, TradeTableReloadListener,
 * ReloadTradeListener). No table of the program is one.
 */
abstract class TradeTable extends JTable {

    abstract void reload();

    abstract void reloadRows();

    abstract void refreshRows();

    abstract void addRow(String code, String name, String date, String status, String amount);
}
