package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener class for cancel button. Invokes TradeClient's cancel method.
 */

final class CancelListener implements ActionListener {
  private TradeClient client;

  CancelListener(TradeClient client) {
    this.client = client;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // Each click forwards one cancel request to the client, with no arguments.
    client.cancel();
  }
}
