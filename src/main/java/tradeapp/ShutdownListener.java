package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class for the Exit button and menu item. Invokes TradeClient's shutdown method.
 */

final class ShutdownListener implements ActionListener {
  private TradeClient client;

  ShutdownListener(TradeClient client) {
    this.client = client;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // shutdown is static, so it is called on the TradeClient class, not client.
    TradeClient.shutdown();
  }
}
