package tradeapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

/**
 * Sorts the rows of a SortedTableModel in place by one column: numbers, and text that reads as a
 * number once its grouping commas are dropped, by value, other cells by their text, empty cells
 * first; the order of equal rows is kept. With keepTotalsLast, the
 * "TOTAL " rows stay at the bottom in both directions.
 */
final class TotalsRowSorter implements Comparator {

  private SortedTableModel model;
  private int column;

  TotalsRowSorter(SortedTableModel model) {
    this.model = model;
  }

  final void sort(int column, boolean ascending, boolean keepTotalsLast) {
    this.column = column;
    Vector data = model.getDataVector();
    List rows = new ArrayList();
    List totals = new ArrayList();
    for (int i = 0; i < data.size(); i++) {
      Vector row = (Vector) data.get(i);
      if (keepTotalsLast && "TOTAL ".equals(row.get(0))) {
        totals.add(row);
      } else {
        rows.add(row);
      }
    }
    Collections.sort(rows, ascending ? (Comparator) this : Collections.reverseOrder(this));
    data.clear();
    data.addAll(rows);
    data.addAll(totals);
  }

  @Override
  public final int compare(Object row1, Object row2) {
    Object value1 = ((Vector) row1).get(column);
    Object value2 = ((Vector) row2).get(column);
    if (value1 == null || value2 == null) {
      return (value1 == null ? 0 : 1) - (value2 == null ? 0 : 1);
    }
    if (value1 instanceof Number && value2 instanceof Number) {
      return Double.compare(((Number) value1).doubleValue(), ((Number) value2).doubleValue());
    }
    try {
      return Double.compare(Double.parseDouble(value1.toString().replace(",", "")), Double.parseDouble(value2.toString().replace(",", "")));
    } catch (NumberFormatException e) {
      return value1.toString().compareTo(value2.toString());
    }
  }
}
