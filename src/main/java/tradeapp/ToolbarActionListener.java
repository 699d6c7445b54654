package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every toolbar event to the client's refreshAll, ignoring the event itself.
 */
final class ToolbarActionListener implements ActionListener {

    private TradeClient client;

    ToolbarActionListener(TradeClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        client.refreshAll();
    }
}
