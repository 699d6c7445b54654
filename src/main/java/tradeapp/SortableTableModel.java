package tradeapp;

import javax.swing.table.DefaultTableModel;

/*
 * A table model that keeps a mapping from view rows to model rows.
 */
class SortableTableModel extends DefaultTableModel {

    // Model row index for each view row; identity mapping by default.
    //
    // [0, 1, 2, 3, 4 ... SortableTableModel.getRowCount() - 1]
    private int[] rowIndexes;

    ColumnSortComparator comparator;

    public SortableTableModel() {
    }

    @Override
    public Object getValueAt(int row, int column) {
        Object result;

        // Any exception from the underlying model, such as an out-of-range row, yields null
        // instead of propagating.
        try {
            result = super.getValueAt(row, column);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        int modelRow = row;
        // Until getSortedRowIndexes builds the mapping, view rows are model rows.
        if (rowIndexes != null) {
            modelRow =  rowIndexes[row];
        }
        super.setValueAt(value, modelRow, column);
    }

    /*
     * Returns the view-to-model row mapping, resetting it to the identity
     * mapping when it is missing or the row count has changed.
     */
    public final int[] getSortedRowIndexes() {
        int rowCount = getRowCount();

        // A changed row count discards any order and restores identity, e.g. 3 rows gives [0, 1,
        // 2].
        if (rowIndexes == null || rowIndexes.length != rowCount) {
            rowIndexes = new int[rowCount];
            for (int index = 0; index < rowCount; index++) {
                rowIndexes[index] = index;
            }
        }
        // The internal array is returned, so writing to it changes how setValueAt maps rows.
        return rowIndexes;
    }
}
