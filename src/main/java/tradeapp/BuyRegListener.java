package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class for reg buy button. Invokes
 * placeOrder method with reg exchange parameter and buy parameter.
 */

final class BuyRegListener implements ActionListener {
  private TradeClient client;

  BuyRegListener(TradeClient client) {
    this.client = client;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // Order type is "LBUY" here, while the KMT buy button sends "BUY".
    client.placeOrder ("LBUY", "REG");
  }
}
