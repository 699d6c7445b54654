package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class for kmt sell button. Invokes
 * placeSellOrder method with kmt exchange parameter and sell parameter.
 */

final class SellKmtListener implements ActionListener {
  private TradeClient client;

  SellKmtListener(TradeClient client) {
    this.client = client;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // Sells go through placeSellOrder, not placeOrder, with "SELL" on "KMT".
    client.placeSellOrder ("SELL","KMT");
  }
}
