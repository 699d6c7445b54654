package tradeapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.TableColumn;

/**
 * A titled header cell over a run of columns; its members are TableColumns or nested ColumnGroups.
 */
final class ColumnGroup {

  private String text;
  private List members = new ArrayList();

  ColumnGroup(String text) {
    this.text = text;
  }

  final void add(Object member) {
    members.add(member);
  }

  /**
   * The groups from this one down to the one that holds the column, or an empty list when the
   * column is not under this group.
   */
  final List getParentGroups(TableColumn column) {
    if (members.contains(column)) {
      List path = new ArrayList();
      path.add(this);
      return path;
    }
    for (Iterator iterator = members.iterator(); iterator.hasNext();) {
      Object member = iterator.next();
      if (member instanceof ColumnGroup) {
        List sub = ((ColumnGroup) member).getParentGroups(column);
        if (!sub.isEmpty()) {
          List path = new ArrayList();
          path.add(this);
          path.addAll(sub);
          return path;
        }
      }
    }
    return Collections.emptyList();
  }

  final Object getHeaderValue() {
    return text;
  }

  /**
   * The sum of the widths of all the columns under this group.
   */
  final int getWidth() {
    int width = 0;
    for (Iterator iterator = members.iterator(); iterator.hasNext();) {
      Object member = iterator.next();
      if (member instanceof ColumnGroup) {
        width += ((ColumnGroup) member).getWidth();
      } else {
        width += ((TableColumn) member).getWidth();
      }
    }
    return width;
  }
}
