package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderActionListener
    implements ActionListener {
  
  private OrderFrame frame;
  
  OrderActionListener(final OrderFrame frame) {
    this.frame = frame;
  }

  /**
   * Every action event, whatever its source or command, refreshes the order frame.
   */
  public final void actionPerformed(ActionEvent evt) {
    final OrderFrame formFrame;
    (formFrame = this.frame).refresh();
  }
  
}
