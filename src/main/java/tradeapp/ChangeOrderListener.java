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
      OrderForm form;
      // Any of the four titles is reused whatever its side. The third title matters because the
      // change mode below renames the window, so a later click still finds it.
      if ((form = (OrderForm) client.findWindow("Buy Order")) == null)
      {
        form = (OrderForm) client.findWindow("Sell Order");
      }
      if (form == null)
      {
        form = (OrderForm) client.findWindow("Change former order (not recommended)");
      }
      if (form == null)
      {
        form = (OrderForm) client.findWindow("Cancel order");
      }

      //  Now, if the window does not exist. Create one.
      if (form == null)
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
          form = (OrderForm) client.findWindow("Buy Order");
        }
        else if (client.selectedRecord.side.equalsIgnoreCase("SELL")
            || client.selectedRecord.side.equalsIgnoreCase("SHORT"))
        {
          client.placeSellOrder(
              client.selectedRecord.side,
              client.selectedRecord.market);
          //  Retrieve the newly created window.
          form = (OrderForm) client.findWindow("Sell Order");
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
          form.sideBox.setSelectedItem(client.selectedRecord.side);
          form.sideLabel.setBackground(new Color(0, 199, 199));
        }

        else if (client.selectedRecord.side.equalsIgnoreCase("SELL")
            || client.selectedRecord.side.equalsIgnoreCase("SHORT"))
        {
          form.sideBox.setSelectedItem(client.selectedRecord.side);
          form.sideLabel.setBackground(new Color(206, 178, 181));
        }


        // A failure to select is ignored so that the change-mode setup below still runs.
        try
        {
          form.setSelected(true);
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
        form.orderTypeBox.setSelectedItem("CHANGE");
        form.setTitle("Change former order (not recommended)");

        form.sideBox.setEnabled(false);
        form.orderTypeBox.setEnabled(false);
        form.marketBox.setSelectedItem(record.market);

        form.marketBox.setEnabled(false);

        form.symbolInput.setEnabled(false);
        form.symbolInput.setText(record.symbol);

        form.volumeInput.setText(record.volume);
        form.tagInput.setText(record.tag);

        form.priceInput.setText(record.price);
        form.referenceInput.setText(record.reference);
        form.accountInput.setText(record.account);
        form.toFront();
        // If selection throws, the focus grab on the next line is skipped too.
        try
        {
          form.setSelected(true);
          form.priceInput.grabFocus();
        }
        catch (Exception e)
        {
        }
      }
    }

  }


}
