package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

/**
 * Marks a header column as pressed and pushes its selection state into the table's DataModel.
 */
final class HeaderMouseListener extends MouseAdapter {
  private JTableHeader headerTable;
  private HeaderRenderer headerRenderer;
  private JTableComponentGrpHeader objJTGroupHeaderRef;

  HeaderMouseListener(JTableComponentGrpHeader objRef,
                      JTableHeader headerTable,
                      HeaderRenderer headerRenderer) {

    objJTGroupHeaderRef = objRef;
    this.headerTable = headerTable;
    this.headerRenderer = headerRenderer;
  }

  @Override
  public final void mousePressed(MouseEvent event) {
    // View index for the renderer, model index for DataModel, so clicks stay right after columns
    // are reordered.
    final int headerTableCol = headerTable.columnAtPoint(event.getPoint());
    final int col = headerTable.getTable().convertColumnIndexToModel(headerTableCol);
    headerRenderer.column = headerTableCol;
    headerRenderer.setColumn(headerTableCol);
    headerTable.repaint();

    // Commit any open edit before the model's selection changes under it.
    if (headerTable.getTable().isEditing()) {
      headerTable.getTable().getCellEditor().stopCellEditing();
    }

    // The renderer reports selection as an int; only 1 counts as selected.
    boolean isSelected = (1 == headerRenderer.isColumnSelected(headerTableCol));
    // Update table
    ((DataModel) headerTable.getTable().getModel())
        .updateSelection(col, isSelected, objJTGroupHeaderRef.sections);
  }

  @Override
  public final void mouseReleased(MouseEvent event) {
    final int headerTableCol = headerTable.columnAtPoint(event.getPoint());
    // -1 marks no column as pressed until the next press.
    headerRenderer.column = -1;
    headerTable.repaint();
  }
}
