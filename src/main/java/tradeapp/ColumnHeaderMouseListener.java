package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

// Marks the pressed column header and re-sorts the rows when some headers are clicked.
final class ColumnHeaderMouseListener
    extends MouseAdapter
{
    private JTableHeader   tableHeader;
    private ColumnToggleRenderer headerRenderer;
    private SortedRows     rows;

    ColumnHeaderMouseListener(JTableHeader header,
                              ColumnToggleRenderer renderer,
                              SortedRows rows)
    {
        this.rows           = rows;
        this.tableHeader    = header;
        this.headerRenderer = renderer;
    }

    @Override
    public final void mousePressed(MouseEvent event)
    {
        int column = tableHeader.columnAtPoint(event.getPoint());

        tableHeader.getTable().convertColumnIndexToModel(column);
        headerRenderer.pressedColumn = column;
        headerRenderer.toggleColumn(column);
        tableHeader.repaint();

        // Stop current edits
        if (tableHeader.getTable().isEditing())
        {
            tableHeader.getTable().getCellEditor().stopCellEditing();
        }

        headerRenderer.getState(column);
    }

    @Override
    public final void mouseReleased(MouseEvent event)
    {
        // The column is looked up again at release, so dragging off the pressed header sorts the
        // column under the pointer instead; a release outside every column (-1) sorts nothing.
        int column = tableHeader.columnAtPoint(event.getPoint());
        if (column >= 0)
        {
            sort(column);
        }
    }

    /**
     * Sorts the rows by this column's header, as a release on it does.
     */
    final void sort(int column)
    {
        TableColumn sortColumn = rows.columnModel.getColumn(column);
        String  headerValue = sortColumn.getHeaderValue().toString();
        Object  rowArray[];

        // Header text is matched ignoring case; releasing on any other header leaves the row order
        // unchanged.
        if (headerValue.equalsIgnoreCase("Symbol"))
        {
            rows.sortBySymbol();
        }
        else
        if (headerValue.equalsIgnoreCase("Account#"))
        {
            rows.items.clear();
            rows.resetSort();
            rows.refreshItems();
            rowArray = SortedRows.toArray();

            // Arrays.sort on objects is stable, so the last comparator applied is the primary key
            // and earlier ones break its ties.
            Arrays.sort(rowArray, new ValueComparatorA());
            Arrays.sort(rowArray, new ValueComparatorB());
            Arrays.sort(rowArray, new SymbolComparator());
            Arrays.sort(rowArray, new AccountComparator());
            rows.sortRows(rowArray, 2);
        }
        else
        if (headerValue.equalsIgnoreCase("Remark"))
        {
            rows.items.clear();
            rows.resetSort();
            rows.refreshItems();
            rowArray = SortedRows.toArray();

            Arrays.sort(rowArray, new ValueComparatorA());
            Arrays.sort(rowArray, new AccountComparator());
            Arrays.sort(rowArray, new TradeRecordComparator());
            rows.sortRows(rowArray, 3);
        }
    }
}
