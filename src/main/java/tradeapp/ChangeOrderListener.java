package tradeapp;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Puts the window for the selected record into change mode, reusing any open order window rather
 * than opening a second one.
 */
final class ChangeOrderListener
  implements ActionListener
{

  private TradeClient client;


  ChangeOrderListener(TradeClient client)
  {
    this.client = client;
  }


  /*
   * Opens or reuses the order window for the selected record and, if the record is
   * editable, switches that window into change mode.
   */
  @Override
  public final void actionPerformed(ActionEvent event)
      {

    //  If a record is not selected or if the record is not editable, then exit
    //  the method.
    if (
        client.selectedRecord != null &&
        client.selectedRecord.open
        && (
          //  Only records with a buy or sell side.
          client.selectedRecord.side.equalsIgnoreCase("BUY")
          || client.selectedRecord.side.equalsIgnoreCase("LBUY")
          || client.selectedRecord.side.equalsIgnoreCase("SELL")
          || client.selectedRecord.side.equalsIgnoreCase("SHORT")
          )
        )
    {
      //  Try to find the window.
      OrderForm table;
      // Any of the four titles is reused whatever its side. The third title matters because the
      // change mode below renames the window, so a later click still finds it.
      if ((table = (OrderForm) client.findWindow("Buy Order")) == null)
      {
        table = (OrderForm) client.findWindow("Sell Order");
      }
      if (table == null)
      {
        table = (OrderForm) client.findWindow("Change former order (not recommended)");
      }
      if (table == null)
      {
        table = (OrderForm) client.findWindow("Cancel order");
      }

      //  Now, if the window does not exist. Create one.
      if (table == null)
      {
        // The outer check guarantees one of these two branches runs. A new window is looked up
        // again by the title it opens with.
        if (client.selectedRecord.side.equalsIgnoreCase("BUY")
            || client.selectedRecord.side.equalsIgnoreCase("LBUY"))
        {
          client.placeOrder(
              client.selectedRecord.side,
              client.selectedRecord.market);
          //  Retrieve the newly created window.
          table = (OrderForm) client.findWindow("Buy Order");
        }
        else if (client.selectedRecord.side.equalsIgnoreCase("SELL")
            || client.selectedRecord.side.equalsIgnoreCase("SHORT"))
        {
          client.placeSellOrder(
              client.selectedRecord.side,
              client.selectedRecord.market);
          //  Retrieve the newly created window.
          table = (OrderForm) client.findWindow("Sell Order");
        }
      }
      //  If the window exists, then just set the "side" field appropriately only.
      else
      {

        if (client.selectedRecord.side.equalsIgnoreCase("BUY")
            || client.selectedRecord.side.equalsIgnoreCase("LBUY"))
        {
          // Only the side and its label colour change on a reused window. Buy and sell sides get
          // different backgrounds.
          table.sideBox.setSelectedItem(client.selectedRecord.side);
          table.sideLabel.setBackground(new Color(0, 199, 199));
        }

        else if (client.selectedRecord.side.equalsIgnoreCase("SELL")
            || client.selectedRecord.side.equalsIgnoreCase("SHORT"))
        {
          table.sideBox.setSelectedItem(client.selectedRecord.side);
          table.sideLabel.setBackground(new Color(206, 178, 181));
        }


        // A failure to select is ignored so that the change-mode setup below still runs.
        try
        {
          table.setSelected(true);
        }
        catch (Exception e)
        {
        }

      }
      //  Switch the window into change mode and fill it from the editable record.
      TradeRecord record = client.selectedRecord;
      if (record != null
          && record.open)
      {
        // CHANGE is set before the boxes are disabled. Side, order type, market and symbol are then
        // locked, so only the remaining fields stay editable.
        table.orderTypeBox.setSelectedItem("CHANGE");
        table.setTitle("Change former order (not recommended)");

        table.sideBox.setEnabled(false);
        table.orderTypeBox.setEnabled(false);
        table.marketBox.setSelectedItem(record.market);

        table.marketBox.setEnabled(false);

        table.symbolInput.setEnabled(false);
        table.symbolInput.setText(record.symbol);

        table.volumeInput.setText(record.volume);
        table.tagInput.setText(record.tag);

        table.priceInput.setText(record.price);
        table.referenceInput.setText(record.reference);
        table.accountInput.setText(record.account);
        table.toFront();
        // If selection throws, the focus grab on the next line is skipped too.
        try
        {
          table.setSelected(true);
          table.priceInput.grabFocus();
        }
        catch (Exception e)
        {
        }
      }
    }

  }


}
