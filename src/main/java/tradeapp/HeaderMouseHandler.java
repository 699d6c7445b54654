/*
 * Header mouse listener that makes a press on a column heading sort the table by that column. The
 * press toggles the column's state in the shared ColumnToggleRenderer, marks it as pressed for
 * drawing, commits any running cell edit, then asks the SortedTableModel to sort, ascending when
 * the new state is 1 and descending otherwise. A release clears the pressed mark.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

final class HeaderMouseHandler
    extends MouseAdapter
{
    HeaderMouseHandler(  JTableComponentGrpHeaderSec section, JTableHeader header,
                         ColumnToggleRenderer renderer )
    {
        this.section = section;
        this.header = header;
        this.renderer = renderer;
    }

// <<Public Methods>>

    @Override
    public final void mousePressed( MouseEvent e )
    {
      int mousePosition = this.header.columnAtPoint( e.getPoint() );
      // The renderer works in view positions, but sorting needs the model index, since columns may
      // have been dragged into another order.
      int modelPosition = this.header.getTable().convertColumnIndexToModel( mousePosition );
      renderer.pressedColumn = mousePosition;
      this.renderer.toggleColumn( mousePosition);
      this.header.repaint();

      // A pending edit is committed before the model sorts by the column.
      if( this.header.getTable().isEditing() ) {
        this.header.getTable().getCellEditor().stopCellEditing();
      }

      boolean isAscent;
      if (1 == renderer.getState(mousePosition)) {
        isAscent = true;
      } else {
        isAscent = false;
      }

      ( ( SortedTableModel ) this.header.getTable().getModel() ).sortRows
        ( modelPosition, isAscent, this.section.keepTotalsLast );
    }

    @Override
    public final void mouseReleased( MouseEvent e )
    {
      int mousePosition = this.header.columnAtPoint( e.getPoint() );

      renderer.pressedColumn = -1;                                             // clear
      this.header.repaint();
    }

// <<Private Variables>>
    private JTableComponentGrpHeaderSec section;
    private JTableHeader header;
    private ColumnToggleRenderer renderer;
}
