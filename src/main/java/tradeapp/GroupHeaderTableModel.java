/*
 * Table model for the grouped-header table that takes each column's class from the type names held
 * in its JTableComponentGrpHeader and keeps every cell read-only, while setValueAt still writes
 * through to the SortedTableModel parent. The header must be passed in non-null, because
 * getColumnClass reads it on every call.
 */
package tradeapp;

final class GroupHeaderTableModel extends SortedTableModel {

  GroupHeaderTableModel(JTableComponentGrpHeader groupHeader){
    super();
    this.groupHeader = groupHeader;
  }

  private JTableComponentGrpHeader groupHeader;
  @Override
  public final Class getColumnClass(int column){
    // Matching ignores case, so "INT" and "int" both give Integer; a type name matching none of
    // the four goes to the switch, which gives Object for every column.
    if (groupHeader.columnTypes[column].equalsIgnoreCase("string")) {
      return String.class;
    } else if (groupHeader.columnTypes[column].equalsIgnoreCase("int")) {
      return Integer.class;
    } else if (groupHeader.columnTypes[column].equalsIgnoreCase("float")) {
      return Float.class;
    } else if (groupHeader.columnTypes[column].equalsIgnoreCase("double")) {
      return Double.class;
    }
    switch (column) {
      case 0:
        return java.lang.Object.class;
      case 1:
        return java.lang.Object.class;
      case 2:
        return java.lang.Object.class;
      case 3:
        return java.lang.Object.class;
      default:
        return Object.class;
    }
  }


  @Override
  public final boolean isCellEditable(int row, int column){
    // Every branch returns false, so users cannot edit cells and values change only through
    // setValueAt calls from code.
    switch (column) {
      case 1:
        return false;
      case 0:
        return false;
      default:
        return false;
    }
  } //isCellEditable

  @Override
  public final void setValueAt(Object data, int row, int column){
    switch (column) {
      case 2:
        super.setValueAt(data, row, column);
        break;

      default:
        super.setValueAt(data, row, column);
        break;
    }
  } //setValueAt

}
