/*
 * Reloads the table handed to the constructor on every action event it receives; the event's own
 * contents are never read.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadTradeListener
    implements ActionListener {
  private TradeTable table;

  /* constructor takes reference to table */
  ReloadTradeListener( TradeTable table ) {
    this.table = table;
  }

  @Override
  public final void actionPerformed( ActionEvent e ) {
    table.reload();
  }
}
