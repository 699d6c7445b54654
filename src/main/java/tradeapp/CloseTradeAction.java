/*
 * Swing action that closes a trade window, then refreshes that window's trade panel.
 */
package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseTradeAction
  extends AbstractAction
{
  private TradeFrame window;
  
  CloseTradeAction(TradeFrame window)
  {
    this.window = window;
  }
  
  @Override
  public final void actionPerformed(ActionEvent evt)
  {
    window.dispose();
    // The panel stays reachable through the field after dispose.
    window.tradePanel.refresh();
  }
}
