package tradeapp;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

final class GroupHeaderTable extends JTable {
  GroupHeaderTable (JPanel aTable, TableModel tableModel) {
    super(tableModel);
  }
  @Override
  protected final JTableHeader createDefaultTableHeader(){
    // JTable calls this while it is being built, so this table's header is a GroupableTableHeader over
    // its column model.
    return new GroupableTableHeader(columnModel);
  }
}
