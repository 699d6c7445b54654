/*
 * Describes a section's table to Swing: no cell is editable, each column's class comes from the
 * section's columnTypes names, and writes go straight to SortedTableModel.
 */
package tradeapp;

final class SectionTableModel extends SortedTableModel {
  private JTableComponentGrpHeaderSec section;

  SectionTableModel(JTableComponentGrpHeaderSec section) {
    this.section = section;
  }

  @Override
  public final boolean isCellEditable(int r, int c) {
    switch (c) {
      case 1:
        return false;
      default:
        return false;
    }
  }

  @Override
  public final Class getColumnClass(int col) {
    // Names match case-insensitively, so "Double" or "DOUBLE" gives Double.class, and any other
    // name ends at Object.class below. columnTypes must hold an entry for every model column index
    // passed in.
    if (section.columnTypes[col].equalsIgnoreCase("string")) {
      return String.class;
    }
    if (section.columnTypes[col].equalsIgnoreCase("int")) {
      return Integer.class;
    }
    if (section.columnTypes[col].equalsIgnoreCase("float")) {
      return Float.class;
    }
    if (section.columnTypes[col].equalsIgnoreCase("double")) {
      return Double.class;
    }

    switch (col) {
      case 0:
        return Object.class;
      case 1:
        return Object.class;
      case 2:
        return Object.class;
      case 3:
        return Object.class;
    }
    return Object.class;
  }

  /**
   * Every write goes to SortedTableModel unchanged.
   */
  @Override
  public final void setValueAt(Object val, int r, int c) {
    switch (c) {
      case 2:
        super.setValueAt(val, r, c);
        break;
      default:
        super.setValueAt(val, r, c);
        break;
    }
  }
}
