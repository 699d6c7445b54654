package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseMarketByOrderAction
    extends AbstractAction {
  
  private MarketByOrderFrame frame;
  
  CloseMarketByOrderAction(final MarketByOrderFrame frame) {
    super();
    this.frame = frame;
  }
  
  /**
   * The buy average field is validated first, then the frame is disposed.
   */
  public final void actionPerformed(ActionEvent evt) {
    frame.buyAverageField.validate();
    frame.dispose();
  }
  
}
