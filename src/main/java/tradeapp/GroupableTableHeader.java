/*
 * A table header that keeps a list of column groups, draws itself with GroupableTableHeaderUI and
 * keeps column reordering off. getColumnGroups asks each group, in the order added, for the
 * column's parent groups.
 */
package tradeapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public final class GroupableTableHeader
  extends JTableHeader
{
  private List groups = new ArrayList();
  
  public GroupableTableHeader(TableColumnModel columnModel)
  {
    super(columnModel);
    setUI(new GroupableTableHeaderUI());
    setReorderingAllowed(false);
  }
  
  @Override
  public final void updateUI()
  {
    setUI(new GroupableTableHeaderUI());
  }
  
  /**
   * Any argument, true included, leaves reordering off.
   */
  @Override
  public final void setReorderingAllowed(boolean b)
  {
    super.setReorderingAllowed(false);
  }
  
  public final void addGroup(ColumnGroup gp)
  {
    groups.add(gp);
  }
  
  public final List getColumnGroups(TableColumn col)
  {
    List ret;
    // The first group with a non-empty result wins; with no match the caller gets an immutable
    // empty list.
    for (Iterator iterator = groups.iterator(); iterator.hasNext();)
    {
      ColumnGroup g = (ColumnGroup)iterator.next();
      if (!(ret = g.getParentGroups(col)).isEmpty()) {
        return ret;
      }
    }
    return Collections.emptyList();
  }
}
