package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener
        implements ActionListener {

    private TradeClient client;

    RefreshActionListener(TradeClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Each click only calls client.reload(); the event itself is ignored.
        client.reload();
    }
}
