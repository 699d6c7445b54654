/*
 * Waits five seconds on its own thread, then recolors the label held in one table cell by row
 * parity and writes it back into that cell of the model.
 */
package tradeapp;

import javax.swing.JLabel;

public final class BlinkLightRunnable implements Runnable {
  private Thread blinkThread;
  
  private ColorTable table;
  
  private int row;
  private int column;
  private JLabel light;
  
  public BlinkLightRunnable (ColorTable colorTable, 
                             int rowIndex, int columnIndex) {
    column = columnIndex;
    table = colorTable;
    row = rowIndex;
  }
  
  /**
   * Each call starts a new thread; the field keeps only the latest one.
   */
  public final void startBlinking() {
    blinkThread = new Thread(this);
    blinkThread.start();
  }
  
  @Override
  public final void run() {
    try {
      // An interrupt during this wait skips the recoloring entirely.
      Thread.currentThread().sleep(5000); 
      light = (JLabel)table.getModel().getValueAt(row, column);
      // odd rows get the "on" color, even rows the "off" color
      light.setBackground(row % 2 == 1 ? 
                          ColorTable.ON_COLOR : ColorTable.OFF_COLOR );
      table.getModel().setValueAt(light, row, column);
    }
    catch (InterruptedException interruptException) {}
  }
}
