package tradeapp;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

final class GroupHeaderTable extends JTable {
  GroupHeaderTable (JTableComponentGrpHeader aTable, TableModel tableModel) {
    super(tableModel);
  }
  @Override
  protected final JTableHeader createDefaultTableHeader(){
    // JTable calls this while it is being built, so this table's header is a GroupTableHeader over
    // its column model.
    return new GroupTableHeader(columnModel);
  }
}
