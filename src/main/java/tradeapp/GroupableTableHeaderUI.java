/*
 * paint walks the columns left to right and keeps a running x. For each column it stacks that
 * column's group cells from the top, one header row each, then draws the column's own cell in the
 * height that is left. getPreferredSize reserves one row per level of the deepest chain plus one
 * row for the column cells. As a result, a column with a shorter chain gets a taller cell of its
 * own. The header cast only works when this UI is installed on a GroupableTableHeader.
 */
package tradeapp;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Paints a GroupableTableHeader: above each column's own header cell, one cell per group of its
 * chain, each group cell spanning all the columns of its group.
 */
final class GroupableTableHeaderUI extends BasicTableHeaderUI {

  @Override
  public final void paint(Graphics g, JComponent c) {
    GroupableTableHeader groupHeader = (GroupableTableHeader) header;
    TableColumnModel columnModel = header.getColumnModel();
    int rowHeight = getRowHeight();
    int height = header.getHeight();
    // A group shared by several columns is met again at each of them. The table of groups already
    // painted makes the later meetings skip the drawing, but y still moves down a row.
    Hashtable painted = new Hashtable();
    int x = 0;
    for (int column = 0; column < columnModel.getColumnCount(); column++) {
      TableColumn tableColumn = columnModel.getColumn(column);
      List groups = groupHeader.getColumnGroups(tableColumn);
      int y = 0;
      for (int level = 0; level < groups.size(); level++) {
        ColumnGroup group = (ColumnGroup) groups.get(level);
        // A group is painted once, from the x of its first column.
        if (painted.get(group) == null) {
          painted.put(group, group);
          // The renderer gets column -1 because a group cell belongs to no single column. Its
          // width comes from the group.
          paintCell(g, header.getDefaultRenderer(), group.getHeaderValue(), -1,
              new Rectangle(x, y, group.getWidth(), rowHeight));
        }
        y += rowHeight;
      }
      TableCellRenderer renderer = tableColumn.getHeaderRenderer();
      if (renderer == null) {
        renderer = header.getDefaultRenderer();
      }
      // Example: with a header 60 high, a row height of 20 and one group above, the column cell
      // starts at y 20 and is 40 high.
      paintCell(g, renderer, tableColumn.getHeaderValue(), column,
          new Rectangle(x, y, tableColumn.getWidth(), height - y));
      x += tableColumn.getWidth();
    }
    // paintComponent adds each renderer component to rendererPane, so the pane is emptied after
    // painting.
    rendererPane.removeAll();
  }

  private void paintCell(Graphics g, TableCellRenderer renderer, Object value, int column, Rectangle r) {
    Component component = renderer.getTableCellRendererComponent(header.getTable(), value, false, false, -1, column);
    rendererPane.paintComponent(g, component, header, r.x, r.y, r.width, r.height, true);
  }

  /**
   * The height of one header row: the tallest column header cell.
   */
  private int getRowHeight() {
    int rowHeight = 0;
    TableColumnModel columnModel = header.getColumnModel();
    for (int column = 0; column < columnModel.getColumnCount(); column++) {
      TableColumn tableColumn = columnModel.getColumn(column);
      TableCellRenderer renderer = tableColumn.getHeaderRenderer();
      if (renderer == null) {
        renderer = header.getDefaultRenderer();
      }
      Component component = renderer.getTableCellRendererComponent(header.getTable(), tableColumn.getHeaderValue(), false, false, -1, column);
      // The row height is the tallest preferred height among the column header cells. With no
      // columns it is 0.
      rowHeight = Math.max(rowHeight, component.getPreferredSize().height);
    }
    return rowHeight;
  }

  @Override
  public final Dimension getPreferredSize(JComponent c) {
    GroupableTableHeader groupHeader = (GroupableTableHeader) header;
    TableColumnModel columnModel = header.getColumnModel();
    int width = 0;
    int depth = 0;
    for (int column = 0; column < columnModel.getColumnCount(); column++) {
      TableColumn tableColumn = columnModel.getColumn(column);
      width += tableColumn.getPreferredWidth();
      depth = Math.max(depth, groupHeader.getColumnGroups(tableColumn).size());
    }
    // Example: three columns with a preferred width of 75 each, a deepest chain of 2 and a row
    // height of 18 give a size of 225 by 54.
    return new Dimension(width, (depth + 1) * getRowHeight());
  }
}
