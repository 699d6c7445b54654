/*
 * Turns each AWT action event into a sell order request on the TradeClient passed in at
 * construction.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ModeActionListener
        implements ActionListener {

    private TradeClient client;

    ModeActionListener(TradeClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The event's contents are ignored, so every trigger sends the same two fixed strings.
        client.placeSellOrder("SHORT", "REG");
    }
}
