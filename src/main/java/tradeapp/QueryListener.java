package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class for query button. Invokes
 * TradeClient's refreshAll method.
 */

final class QueryListener implements ActionListener {
  private TradeClient client;

  QueryListener(TradeClient client) {
    this.client = client;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // Each click re-queries the server through the client passed to the constructor.
    client.refreshAll();
  }
}
