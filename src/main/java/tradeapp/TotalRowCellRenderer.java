/*
 * Highlights table cells whose value equals "TOTAL " in bold on gray. Other unselected cells get
 * white, and selected cells keep the default selection colors.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

final class TotalRowCellRenderer extends DefaultTableCellRenderer {

    public TotalRowCellRenderer() {
        setHorizontalAlignment(SwingConstants.LEFT);
    }

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        if (!isSelected) {

            // Only the cell holding exactly "TOTAL " (trailing space included) matches, not its
            // whole row. A null cell value here throws NullPointerException.
            if ( table.getValueAt(row, column).equals("TOTAL ")) {

                c.setBackground(new Color(200, 200, 200));
                c.setFont(c.getFont().deriveFont(Font.BOLD));

                String feed = "~HFEED|KAPCO;REG;00;0.0;0.0; |*$";

                String list[] = feed.split("\\|");
                
                String quotes[] = list[1].split("\\;");
                
                for(int i = 2;i<=5;i++)
                {
                    if(quotes[i].equals(" ") || quotes[i].equals(""))
                    {
                        quotes[i] = "0";
                    }
                }
            }

            else {
                // Calling setBackground on this renderer also stores the color as its unselected
                // background, so without this reset later cells would stay gray. The bold font
                // needs no reset because the superclass call sets the table's font again for each
                // cell.
                c.setBackground(new Color(255, 255, 255));
            }
        }

        return c;
    }
}
