package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every dialog event to the client's refreshAll, ignoring the event itself.
 */
final class DialogActionListener implements ActionListener {

    private TradeClient client;

    DialogActionListener(TradeClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        client.refreshAll();
    }
}
