/*
 * Table model that allows edits only in columns with index 3 or higher.
 */
package tradeapp;

import javax.swing.table.DefaultTableModel;

public final class TradeTableModel
       extends DefaultTableModel {

    @Override
    public final boolean isCellEditable(int row, int column) {

        // Columns 0 to 2 stay read-only.
        if (column > 2) { return true; }

        return false;
    }
}
