/*
 * Table model that maps written rows through an optional row order array and delegates sorting to
 * a new TotalsRowSorter over itself; getRowOrder returns the live array, rebuilt as identity order
 * when missing.
 */
package tradeapp;

import javax.swing.table.DefaultTableModel;

class SortedTableModel extends DefaultTableModel {

  private int[] rowOrder;

  private TotalsRowSorter sorter;

  public SortedTableModel() {
    super();
  }

  public Object getValueAt(int row, int column) {
    Object val;
    try {
      val = super.getValueAt(row, column);
    }
    catch (Exception e) {
      // Any failed lookup, such as an out-of-range row, returns null instead of throwing.
      val = null;
    }
    return val;
  }

  public void setValueAt(Object value, int row, int column) {
    int modelRow = row;
    if (rowOrder != null) {
      modelRow = rowOrder[row];
    }
    super.setValueAt(value, modelRow, column);
  }

  public final void sortRows(int column,
      boolean ascending, boolean keepTotalsLast) {
    sorter = new TotalsRowSorter(this);
    sorter.sort(column, ascending, keepTotalsLast);
    fireTableDataChanged();
  }

  public final int[] getRowOrder() {
    int rowCount = getRowCount();
    // A size mismatch also rebuilds it, so 3 rows gives {0, 1, 2}.
    if (rowOrder == null || rowOrder.length != rowCount) {
      rowOrder = new int[rowCount];
      for (int i = 0; i < rowCount; i++) {
        rowOrder[i] = i;
      }
    }
    return rowOrder;
  }
}
