package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderActionListener
    implements ActionListener {
  
  private MarketByOrderFrame frame;
  
  OrderActionListener(final MarketByOrderFrame frame) {
    this.frame = frame;
  }

  /**
   * Every action event, whatever its source or command, submits the symbol and market again.
   */
  public final void actionPerformed(ActionEvent evt) {
    frame.submitOrder();
  }
  
}
