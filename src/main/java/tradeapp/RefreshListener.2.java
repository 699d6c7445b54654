package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {

    private GroupHeaderTable2 table;

    RefreshListener(GroupHeaderTable2 table) {
        this.table = table;
    }

    /**
     * Refreshes the shared table in place; this listener keeps no state of its own.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        GroupHeaderTable2 groupHeaderTable2 = table;
        groupHeaderTable2.refresh();
    }
}
