package tradeapp;

import java.awt.Color;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.event.InternalFrameListener;

public class TradeSummaryFrame
  extends JInternalFrame
  implements InternalFrameListener
{
  public final void populate(String title, String[] signals)  {
    windowTitle = title;
    double tquant = 0.0;
    float tsales = 0.0f;
    for (int jj = 0; jj < signals.length; jj++) {
      String signal = signals[jj];
      String[] values = Strings.split(signal,
                                      ",");
      double price = new Double(values[1]).doubleValue();
      tquant += price;
      float quant = Float.valueOf(values[0]).floatValue();
      // The compound assignment narrows the double product back to float.
      tsales += (quant * price);
      if (values.length == 1) {
        markIncomplete();
      } else if (values.length >= 3) {
        Color rowColor;
        JLabel cellValue;
        // With exactly three fields the lookup key is the third field; with four or more it is the
        // fourth. The stored tag is always the third field.
        if (Vtrade.colorMap.get(
            values.length==3 ? values[2]
                             : values[3]) !=
            null) {
          rowColor = ColorTheme.HIGHLIGHT;
          tags[jj] = values[2];
        } else {
          // Each row gets darker, for example row 2 is (198, 170, 175). Rows up to 13 stay within
          // 0-255.
          rowColor = new Color(210 - jj * 6, 190 - jj * 10,205 - jj * 15);
          tags[jj] = null;
        }
    
          cellValue = (JLabel)rowTable.getValueAt(jj, 2);
          // The third field is shown only when there are exactly four fields; otherwise "dc" is
          // shown.
          cellValue.setText(values.length==4? values[2]:"dc");
          cellValue.setBackground(rowColor);
          rowTable.setValueAt(cellValue, jj, 2); //tag
      
          cellValue = (JLabel)rowTable.getValueAt(jj, 1);
          cellValue.setText(Vtrade.formatVolume(price));
          cellValue.setBackground(rowColor);
          rowTable.setValueAt(cellValue, jj, 1); //quant
          cellValue = (JLabel)rowTable.getValueAt(jj, 0);
          cellValue.setText(Vtrade.formatPrice(quant));
          cellValue.setBackground(rowColor);
          rowTable.setValueAt(cellValue, jj, 0); //price
      }
    }
    
    int tw = signals.length;
         // Rows from signals.length up to 9 clear only columns 0 and 1. Column 2 keeps its old
         // text.
         for (int jj = tw; jj < 10; jj++) {//blank out record
              JLabel cellValue = (JLabel)rowTable.
                                 getValueAt(jj, 1);
              cellValue.setText("");
             
      rowTable.setValueAt(cellValue, jj, 1); //quant
      cellValue = (JLabel)rowTable.getValueAt(jj, 0);//price
      cellValue.setText("");
      rowTable.setValueAt(cellValue, jj, 0);
    }
     totalQuantityLabel.setText(Vtrade.formatVolume(tquant));

    // With no signals both totals stay 0.0, so this divides 0.0 by 0.0 and shows NaN.
    averagePriceLabel.setText(Vtrade.formatPrice(tsales / tquant));
    repaint();
  }

  //reset summary, grid
  private void resetAll()
  {
    firstLabel.setText("");
    secondLabel.setText("");
    averagePriceLabel.setText("");
    totalQuantityLabel.setText("");
    for (int ii = 0; ii < 10; ii++) {
      for (int jj = 0; jj < 3; jj++) {
        JLabel cellValue = (JLabel)gridTable.getValueAt(ii,
            jj);
        cellValue.setText("");
        gridTable.setValueAt(cellValue,
                             ii, jj);
        cellValue = (JLabel)rowTable.getValueAt(ii,
            jj);
        cellValue.setText("");
        rowTable.setValueAt(cellValue,
                            ii, jj);
      }
    }
  }

  //reset grid
  private void resetGrid()
  {
    firstLabel.setText("");
    secondLabel.setText("");
    for (int ii = 0; ii < 10; ii++) {//for each group height
      for (int jj = 0; jj < 3; jj++) {//for each field
        JLabel cellValue = (JLabel)gridTable.getValueAt(ii,
            jj);
        cellValue.setText("");
        gridTable.setValueAt(cellValue,
                             ii, jj);
      }
    }
  }
}
