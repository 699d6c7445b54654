/*
 * Renders numeric cells right-aligned with two decimals in the default locale's number format and
 * colors unselected rows. A row whose column 0 is exactly "TOTAL " gets bold black text on gray;
 * every other row gets a fixed blue background and text color. Selected rows keep the table's
 * selection colors.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

final class TwoDecimalBlueRenderer extends DefaultTableCellRenderer {
  public TwoDecimalBlueRenderer() {
    setHorizontalAlignment(SwingConstants.RIGHT);
  }
  
  @Override
  public final Component getTableCellRendererComponent(JTable table, Object cellValue, boolean isSelected, boolean hasFocus, int row, int column) {
    Object newCellValue = cellValue;
    if (newCellValue instanceof Number) {
      NumberFormat nf = NumberFormat.getInstance();
      nf.setMaximumFractionDigits(2);
      nf.setMinimumFractionDigits(2);
      // In a comma-grouping locale, 1234.5 becomes "1,234.50" and 7 becomes "7.00"; strings and
      // null are passed through unchanged.
      newCellValue = nf.format(newCellValue);
    } 
    Component cell = super.getTableCellRendererComponent(table, newCellValue, isSelected, hasFocus, row, column);
    if (!isSelected) {
      Object labelValue = table.getValueAt(row, 0);
      if ("TOTAL ".equals(labelValue)) {
        cell.setBackground(new Color(200, 200, 200));
        cell.setFont(cell.getFont().deriveFont(Font.BOLD));
        // Foreground is set in both branches, so a reused renderer never carries the total row's
        // text color into the next cell.
        cell.setForeground(new Color(0, 0, 0));
      } else {
        cell.setBackground(new Color(167, 220, 246));
        cell.setForeground(new Color(9, 116, 168));
      } 
    } 
    return cell;
  }
}
