package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

/**
 * Header click handler: each press cycles the clicked column's sort direction and re-sorts the
 * table; release clears the pressed look.
 */
final class HeaderSortMouseListener extends MouseAdapter
{
    private JTableHeader header;
    private ButtonCellRenderer renderer;

    HeaderSortMouseListener(JTableComponentWithColor table, JTableHeader header, ButtonCellRenderer renderer)
    {
        this.header = header;
        this.renderer = renderer;
    }

    @Override
    public final void mousePressed(MouseEvent event)
    {
        int column = this.header.columnAtPoint(event.getPoint());
        int modelColumn = this.header.getTable().convertColumnIndexToModel(column);
        // Stored before the bounds check, so a press outside every column stores -1, the same
        // value release stores.
        this.renderer.pressedColumn = column;
        if (column >= (int) 0x0)
        {
            // Toggle the clicked column between state 1 and 2; other columns are reset
            int newState = (int) 0x1;
            Object state = null;
            if ((state = this.renderer.columnStates.get(column)) == null)
            {
                newState = (int) 0x1;
            }
            else if ((Integer) state == (int) 0x1)
            {
                newState = (int) 0x2;
            }
            else
            {
                newState = (int) 0x1;
            }
            // Clearing first leaves at most one column, keyed by view index, with a state.
            this.renderer.columnStates.clear();
            this.renderer.columnStates.put(column, newState);
        }
        this.header.repaint();
        // Ends any open edit before the rows are reordered, so the typed value is saved first.
        if (this.header.getTable().isEditing())
        {
            this.header.getTable().getCellEditor().stopCellEditing();
        }
        int sortState = 0x0;
        Object currentState = null;
        if ((currentState = this.renderer.columnStates.get(column)) == null)
        {
            sortState = (int) 0x0;
        }
        else if ((Integer) currentState == (int) 0x1)
        {
            sortState = (int) 0x1;
        }
        else
        {
            sortState = (int) 0x2;
        }
        // Only state 1 sorts ascending; state 2, or no state after a press outside the columns,
        // sorts descending.
        boolean ascending = (int) 0x1 == sortState ? true : false;
        SortedTableModel2 model = (SortedTableModel2) this.header.getTable().getModel();
        model.sorter = new TableSorter(model);
        model.sorter.sortByColumn(modelColumn, ascending);
        model.fireTableDataChanged();
    }

    @Override
    public final void mouseReleased(MouseEvent event)
    {
        this.header.columnAtPoint(event.getPoint());
        this.renderer.pressedColumn = -0x1;
        this.header.repaint();
    }
}
