package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

/**
 * Marks a header column as pressed and sorts the table's model by that column.
 */
final class HeaderMouseListener extends MouseAdapter {
  private JTableHeader headerTable;
  private ColumnToggleRenderer headerRenderer;
  private JTableComponentGrpHeader objJTGroupHeaderRef;

  HeaderMouseListener(JTableComponentGrpHeader objRef,
                      JTableHeader headerTable,
                      ColumnToggleRenderer headerRenderer) {

    objJTGroupHeaderRef = objRef;
    this.headerTable = headerTable;
    this.headerRenderer = headerRenderer;
  }

  @Override
  public final void mousePressed(MouseEvent event) {
    // View index for the renderer, model index for the model sort, so clicks stay right after columns
    // are reordered.
    final int headerTableCol = headerTable.columnAtPoint(event.getPoint());
    final int col = headerTable.getTable().convertColumnIndexToModel(headerTableCol);
    headerRenderer.pressedColumn = headerTableCol;
    headerRenderer.toggleColumn(headerTableCol);
    headerTable.repaint();

    // Commit any open edit before the model's rows are reordered under it.
    if (headerTable.getTable().isEditing()) {
      headerTable.getTable().getCellEditor().stopCellEditing();
    }

    // The renderer reports the column's state as an int; only 1 sorts ascending.
    boolean ascending = (1 == headerRenderer.getState(headerTableCol));
    // Update table
    ((SortedTableModel) headerTable.getTable().getModel())
        .sortRows(col, ascending, objJTGroupHeaderRef.keepTotalsLast);
  }

  @Override
  public final void mouseReleased(MouseEvent event) {
    final int headerTableCol = headerTable.columnAtPoint(event.getPoint());
    // -1 marks no column as pressed until the next press.
    headerRenderer.pressedColumn = -1;
    headerTable.repaint();
  }
}
