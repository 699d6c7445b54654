package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradeTableReloadListener
  implements ActionListener
{
  // TradeTableReloadListener.java

  private TradeTable table;

  // reload rows on table
  TradeTableReloadListener (TradeTable forTable)
  {
    table = forTable;
  }

  // activate with button event
  public final void actionPerformed (ActionEvent e)
  {
    // Any action from the source reloads the rows; the event itself is not inspected.
    table.reloadRows ();
  }
}
