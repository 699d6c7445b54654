/*
 * Swing table model that decides editability by column index alone, ignoring the row; all other
 * behaviour comes from DefaultTableModel.
 */
package tradeapp;

import javax.swing.table.DefaultTableModel;

public final class EditableTableModel extends DefaultTableModel {
    // The first two columns are read-only.
    @Override
    public final boolean isCellEditable(int row, int column) {
        if (column > 1) {
            return true;
        } else {
            return false;
        }
    }
}
