package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class for kmt buy button. Invokes
 * placeOrder method with kmt exchange parameter and buy parameter.
 */

final class BuyKmtListener implements ActionListener {
  private TradeClient client;

  BuyKmtListener(TradeClient client) {
    this.client = client;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // Same placeOrder call as the REG button, but with plain "BUY" and "KMT".
    client.placeOrder ("BUY","KMT");
  }
}
