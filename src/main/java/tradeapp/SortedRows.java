package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * An order list whose header sorts its rows by the header's text (Symbol, Account#, Remark) and
 * whose "Select" header ticks or clears every row's box (ColumnHeaderMouseListener,
 * HeaderSortMouseListener). Its rows are the orders of Vtrade.orders; Outstanding Orders
 * (OrderListFrame) is one.
 */
abstract class SortedRows extends JInternalFrame {

    TableColumnModel columnModel;
    JTable dataTable;
    boolean allSelected;
    Vector items = new Vector();

    SortedRows(String title) {
        super(title, true, true, true, true);
    }

    abstract void resetSort();

    abstract void refreshItems();

    abstract void sortRows(Object[] rows, int column);

    abstract void sortBySymbol();

    abstract void sortByAccount();

    /**
     * The orders (TradeRecord) the list shows, for the header's comparators to sort.
     */
    static Object[] toArray() {
        return Vtrade.orders.values().toArray();
    }

/**
 * Press marks and toggles the header column in the renderer; release picks an action by the
 * header's text.
 */
static final class HeaderSortMouseListener
  extends MouseAdapter
{
  private JTableHeader header;
  private ColumnToggleRenderer renderer;
  private SortedRows table;
  
  HeaderSortMouseListener(JTableHeader header, ColumnToggleRenderer renderer, SortedRows table)
  {
    this.table = table;
    this.header = header;
    this.renderer = renderer;
  }
  
  @Override
  public final void mousePressed(MouseEvent event)
  {
    int column = header.columnAtPoint(event.getPoint());
    header.getTable().convertColumnIndexToModel(column);
    // Set before the repaint so the header is drawn with the pressed column.
    renderer.pressedColumn = column;
    renderer.toggleColumn(column);
    header.repaint();
    // Commits any open cell edit before the column is toggled.
    if (header.getTable().isEditing()) {
      header.getTable().getCellEditor().stopCellEditing();
    }
    renderer.getState(column);
  }
  
  @Override
  public final void mouseReleased(MouseEvent event)
  {
    int column = header.columnAtPoint(event.getPoint());
    // a release outside every column (-1) picks no action
    if (column < 0) {
      return;
    }
    TableColumn tableColumn = table.columnModel.getColumn(column);
    String headerText = tableColumn.getHeaderValue().toString();
    // Matching ignores case, so "SYMBOL" also triggers this.
    if (headerText.equalsIgnoreCase("Symbol"))
    {
      table.sortBySymbol();
      return;
    }
    if (headerText.equalsIgnoreCase("Select"))
    {
      // Flip the select-all state and apply it to every row's checkbox
      table.allSelected = (!table.allSelected);
      int rowCount = table.dataTable.getRowCount();
      for (int row = 0; row < rowCount; row++)
      {
        // Column 0 must hold JCheckBox values, or the cast throws.
        JCheckBox checkBox = (JCheckBox)table.dataTable.getValueAt(row, 0);
        checkBox.setSelected(table.allSelected);
      }
      return;
    }
    if (headerText.equalsIgnoreCase("Account#")) {
      table.sortByAccount();
    }
  }
}
}
