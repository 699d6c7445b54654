package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class for connect button. Invokes TradeClient connect method.
 */

final class ConnectListener implements ActionListener {

  private TradeClient client;

  ConnectListener(TradeClient client) {
    this.client = client;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // Every click calls connect again; this listener tracks no connection state itself.
    client.connect();
  }
}
