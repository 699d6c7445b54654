/*
 * Turns each AWT action event into a filter call on the TradeClient passed in at construction.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleActionListener
        implements ActionListener {

    private TradeClient client;

    ToggleActionListener(TradeClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The second argument is the four-letter string "null", not a null reference; the event
        // itself is unused.
        client.applyFilter(false, "null");
    }
}
