/*
 * Renders numeric cells right-aligned as whole numbers in the default locale's format and colors
 * unselected rows. A row whose column 0 is exactly "TOTAL " gets bold black text on gray; every
 * other row gets a fixed blue background and text color. Selected rows keep the table's selection
 * colors.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

final class WholeNumberBlueRenderer extends DefaultTableCellRenderer {
  public WholeNumberBlueRenderer() {
    setHorizontalAlignment(SwingConstants.RIGHT);
  }
  
  @Override
  public final Component getTableCellRendererComponent(JTable table, Object cellValue, boolean isSelected, boolean hasFocus, int row, int column) {
    Object newCellValue = cellValue;
    if (newCellValue instanceof Number) {
      NumberFormat nf = NumberFormat.getInstance();
      nf.setMaximumFractionDigits(0);
      nf.setMinimumFractionDigits(0);
      // With zero fraction digits the value is rounded, so 1234.6 becomes "1,235" in a
      // comma-grouping locale; non-numbers pass through unchanged.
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
