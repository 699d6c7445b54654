/*
 * Renders numeric cells right-aligned as whole numbers in the default locale's format. Unselected
 * rows whose column 0 is exactly "TOTAL " are drawn bold on gray, and other unselected rows on
 * white.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

final class WholeNumberRenderer extends DefaultTableCellRenderer {
  public WholeNumberRenderer() {
    setHorizontalAlignment(SwingConstants.RIGHT);
  }
  
  @Override
  public final Component getTableCellRendererComponent(JTable table, Object cellValue, boolean isSelected, boolean hasFocus, int row, int column) {
    Object newCellValue = cellValue;
    if (newCellValue instanceof Number) {
      NumberFormat nf = NumberFormat.getInstance();
      nf.setMaximumFractionDigits(0);
      nf.setMinimumFractionDigits(0);
      // Rounding to zero decimals turns 1234.6 into "1,235" in a comma-grouping locale, while
      // strings and null are shown as given.
      newCellValue = nf.format(newCellValue);
    } 
    Component cell = super.getTableCellRendererComponent(table, newCellValue, isSelected, hasFocus, row, column);
    if (!isSelected) {
      // The label comes from column 0 of the same row, so every column using this renderer is
      // shaded alike on a total row; selected rows skip this block and keep the selection colors.
      Object labelValue = table.getValueAt(row, 0);
      if ("TOTAL ".equals(labelValue)) {
        cell.setBackground(new Color(200, 200, 200));
        cell.setFont(cell.getFont().deriveFont(Font.BOLD));
      } else {
        cell.setBackground(new Color(255, 255, 255));
      } 
    } 
    return cell;
  }
}
