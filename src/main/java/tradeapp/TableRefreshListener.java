package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that refreshes a {@link TablePanel}.
 */
final class TableRefreshListener implements ActionListener {
    /** Table to refresh */
    private TablePanel table;
    /**
     * Constructor.
     * @param table table to refresh
     */
    TableRefreshListener(TablePanel table) { this.table = table; }
    /**
     * Runs {@link TablePanel#refresh}.
     */
    @Override public final void actionPerformed(ActionEvent e) { table.refresh(); }
}
