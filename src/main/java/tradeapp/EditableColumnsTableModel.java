/*
 * Table model that lets users edit only column 0 and columns with index above 10.
 */
package tradeapp;

import javax.swing.table.DefaultTableModel;

public final class EditableColumnsTableModel extends DefaultTableModel {
  @Override
  public final boolean isCellEditable(int row, int column) {
    if (column == 0)
      return true; 
    return (column > 10);
  }
}
