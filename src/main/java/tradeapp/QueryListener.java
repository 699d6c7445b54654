package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class for query button. Invokes
 * TradeClient's query method.
 */

final class QueryListener implements ActionListener {
  private TradeClient client;

  QueryListener(TradeClient client) {
    this.client = client;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // Each click runs one query on the client passed to the constructor.
    client.query();
  }
}
