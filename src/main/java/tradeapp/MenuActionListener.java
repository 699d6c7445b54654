package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every menu event to the client's refreshAll, ignoring the event itself.
 */
final class MenuActionListener implements ActionListener {
    
    private TradeClient client;
    
    MenuActionListener(TradeClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        client.refreshAll();
    }
}
