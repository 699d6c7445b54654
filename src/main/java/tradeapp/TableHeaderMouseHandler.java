package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

/**
 * Header clicks mark the column as pressed in the renderer while the button is down, and sort the
 * model by that column.
 */
final class TableHeaderMouseHandler extends MouseAdapter {

  TableHeaderMouseHandler(JTableComponent component, JTableHeader header, ColumnToggleRenderer renderer) {
    super();
    this.component = component;
    this.header = header;
    this.renderer = renderer;
  }


  private JTableComponent component;
  private JTableHeader header;
  private ColumnToggleRenderer renderer;

  @Override
  public final void mousePressed(MouseEvent event) {
    //Grab the column that was hit and convert the
    //table's column-view index into a model index.
    int columnV = header.columnAtPoint(event.getPoint());
    // The view and model indexes differ once columns are moved: the renderer takes the view index,
    // while the model sort takes the model index.
    int columnM = header.getTable().
      convertColumnIndexToModel(columnV);
    renderer.pressedColumn = columnV;
    renderer.toggleColumn(columnV);
    header.repaint();
    //If we're editing, stop the editing session
    //in an orderly way.
    if (header.getTable().isEditing()) {
      // Editing stops before the sort so the edited value is committed to its own row, not to
      // whatever row moves into that place.
      header.getTable().getCellEditor().stopCellEditing();
    }
    //Do the actual sort.
    boolean ascending;
    // A column state of 1 sorts ascending; any other state sorts descending.
    if (1 == renderer.getState(columnV)) {
      ascending = true;
    } else {
      ascending = false;
    }
    ((SortedTableModel)header.getTable().getModel())
        .sortRows(columnM, ascending, component.keepTotalsLast);
  } //mousePressed

  @Override
  public final void mouseReleased(MouseEvent event) {
    int columnV = header.columnAtPoint(event.getPoint());
    // -1 clears the pressed column before the header repaints.
    renderer.pressedColumn = -1;
    header.repaint();
  }

} //class handler
