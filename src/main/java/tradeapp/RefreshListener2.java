package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class for Refresh button. Invokes TradeClient's refreshAll method.
 */

final class RefreshListener2 implements ActionListener {
  private TradeClient client;

  RefreshListener2(TradeClient client) {
    this.client = client;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // Each click triggers one refresh on the client given at construction.
    client.refreshAll();
  }
}
