package tradeapp;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

final class GroupHeaderTable2 extends JTable {
  GroupHeaderTable2(JTableComponentGrpHeaderSec objRef, TableModel obj) {
    super(obj);
  }

  /**
   * Gives this table a GroupTableHeader built on its own column model.
   */
  @Override
  protected final JTableHeader createDefaultTableHeader() {
    return new GroupTableHeader(columnModel);
  }
}
