package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that refreshes a {@link GroupHeaderTable2}.
 */
final class TableRefreshListener implements ActionListener {
    /** Table to refresh */
    private GroupHeaderTable2 table;
    /**
     * Constructor.
     * @param table table to refresh
     */
    TableRefreshListener(GroupHeaderTable2 table) { this.table = table; }
    /**
     * Runs {@link GroupHeaderTable2#refresh}.
     */
    @Override public final void actionPerformed(ActionEvent e) { table.refresh(); }
}
