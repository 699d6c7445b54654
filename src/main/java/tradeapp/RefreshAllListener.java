package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class for Refresh button. Invokes TradeClient's refreshAll method.
 */

final class RefreshAllListener implements ActionListener {
  private TradeClient client;

  RefreshAllListener(TradeClient client) {
    this.client = client;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // Each click triggers one refresh on the client given at construction.
    client.refreshAll();
  }
}
