package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

/**
 * Header clicks mark the column as pressed and cycle its state in the renderer; the plain model
 * of TempJtableModel is not sorted.
 */
final class HeaderClickListener extends MouseAdapter {

  private JTableHeader header;
  private ColumnToggleRenderer renderer;

  HeaderClickListener(TempJtableModel owner, JTableHeader header, ColumnToggleRenderer renderer) {
    this.header = header;
    this.renderer = renderer;
  }

  @Override
  public final void mousePressed(MouseEvent event) {
    int column = header.columnAtPoint(event.getPoint());
    renderer.pressedColumn = column;
    renderer.toggleColumn(column);
    header.repaint();
    if (header.getTable().isEditing()) {
      header.getTable().getCellEditor().stopCellEditing();
    }
  }

  @Override
  public final void mouseReleased(MouseEvent event) {
    renderer.pressedColumn = -1;
    header.repaint();
  }
}
