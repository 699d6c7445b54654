package tradeapp;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Puts the window for the selected record into change mode, reusing any open order window rather
 * than opening a second one.
 */
final class OrderActionListener2
  implements ActionListener
{

  private TradeClient client;


  OrderActionListener2(TradeClient client)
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

    TradeClient client = this.client;
    TradeClient client2 = client;
    TradeClient client3 = client;


    //  If a record is not selected or if the record is not editable, then exit
    //  the method.
    if (
        client.selectedRecord != null &&
        client3.selectedRecord.open
        && (
          //  Only records with a buy or sell side.
          client3.selectedRecord.side.equalsIgnoreCase("BUY")
          || client3.selectedRecord.side.equalsIgnoreCase("LBUY")
          || client3.selectedRecord.side.equalsIgnoreCase("SELL")
          || client3.selectedRecord.side.equalsIgnoreCase("SHORT")
          )
        )
    {
      //  Try to find the window.
      OrderForm table;
      // Any of the four titles is reused whatever its side. The third title matters because line
      // 120 renames the window, so a later click still finds it.
      if ((table = (OrderForm) client3.findWindow("Buy Order")) == null)
      {
        table = (OrderForm) client3.findWindow("Sell Order");
      }
      if (table == null)
      {
        table = (OrderForm) client3.findWindow("Change former order (not recommended)");
      }
      if (table == null)
      {
        table = (OrderForm) client3.findWindow("Cancel order");
      }

      //  Now, if the window does not exist. Create one.
      if (table == null)
      {
        // The outer check guarantees one of these two branches runs. A new window is looked up
        // again by the title it opens with.
        if (client3.selectedRecord.side.equalsIgnoreCase("BUY")
            || client3.selectedRecord.side.equalsIgnoreCase("LBUY"))
        {
          client3.placeOrder(
              client3.selectedRecord.side,
              client3.selectedRecord.market);
          //  Retrieve the newly created window.
          table = (OrderForm) client3.findWindow("Buy Order");
        }
        else if (client3.selectedRecord.side.equalsIgnoreCase("SELL")
            || client3.selectedRecord.side.equalsIgnoreCase("SHORT"))
        {
          client3.placeSellOrder(
              client3.selectedRecord.side,
              client3.selectedRecord.market);
          //  Retrieve the newly created window.
          table = (OrderForm) client3.findWindow("Sell Order");
        }
      }
      //  If the window exists, then just set the "side" field appropriately only.
      else
      {

        if (client3.selectedRecord.side.equalsIgnoreCase("BUY")
            || client3.selectedRecord.side.equalsIgnoreCase("LBUY"))
        {
          // Only the side and its label colour change on a reused window. Buy and sell sides get
          // different backgrounds.
          table.sideBox.setSelectedItem(client3.selectedRecord.side);
          table.sideLabel.setBackground(new Color(0, 199, 199));
        }

        else if (client3.selectedRecord.side.equalsIgnoreCase("SELL")
            || client3.selectedRecord.side.equalsIgnoreCase("SHORT"))
        {
          table.sideBox.setSelectedItem(client3.selectedRecord.side);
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
      TradeRecord record = client3.selectedRecord;
      OrderForm editTable = table;
      if (record != null
          && record.open)
      {
        // CHANGE is set before the boxes are disabled. Side, order type, market and symbol are then
        // locked, so only the remaining fields stay editable.
        editTable.orderTypeBox.setSelectedItem("CHANGE");
        editTable.setTitle("Change former order (not recommended)");

        editTable.sideBox.setEnabled(false);
        editTable.orderTypeBox.setEnabled(false);
        editTable.marketBox.setSelectedItem(record.market);

        editTable.marketBox.setEnabled(false);

        editTable.symbolInput.setEnabled(false);
        editTable.symbolInput.setText(record.symbol);

        editTable.volumeInput.setText(record.volume);
        editTable.tagInput.setText(record.tag);

        editTable.priceInput.setText(record.price);
        editTable.referenceInput.setText(record.reference);
        editTable.accountInput.setText(record.account);
        editTable.toFront();
        // If selection throws, the focus grab on the next line is skipped too.
        try
        {
          editTable.setSelected(true);
          editTable.priceInput.grabFocus();
        }
        catch (Exception e)
        {
        }
      }
    }

  }


}
