/*
 * Renders numeric table cells right-aligned with two decimals and negatives in parentheses. Rows
 * whose column 0 holds exactly "TOTAL " (with the trailing space) are drawn bold on gray, and
 * other unselected rows on white. Non-numeric values, including null, are shown without
 * formatting.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

final class ParenthesesNumberRenderer extends DefaultTableCellRenderer {
  /**
   * The part before the semicolon formats positive values and the part after formats negatives, so
   * -1234.5 shows as "(1,234.50)" and 0 as "0.00".
   */
  private String pattern = "#,##0.00;(#,##0.00)";
  
  public ParenthesesNumberRenderer() {
    setHorizontalAlignment(SwingConstants.RIGHT);
  }
  
  @Override
  public final Component getTableCellRendererComponent(JTable table, Object cellValue, boolean isSelected, boolean hasFocus, int row, int column) {
    Object newCellValue = cellValue;
    if (newCellValue instanceof Number) {
      DecimalFormat df = (DecimalFormat)DecimalFormat.getInstance();
      df.setMaximumFractionDigits(2);
      df.setMinimumFractionDigits(2);
      df.applyPattern(this.pattern);
      newCellValue = df.format(newCellValue);
    } 
    Component cell = super.getTableCellRendererComponent(table, newCellValue, isSelected, hasFocus, row, column);
    if (!isSelected) {
      // Each cell reads its row's label from column 0, so every column that uses this renderer is
      // shaded the same way across a total row.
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
