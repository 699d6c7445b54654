/*
 * Action handler that makes the trade table passed at construction reload each time its action
 * fires.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshTradeListener
implements ActionListener
{
  private TradeTable tradeTable;
  
  RefreshTradeListener(TradeTable table)
  {
    this.tradeTable = table;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    // The event's details are ignored; every action triggers the same full reload.
    this.tradeTable.reload();
  }
}
