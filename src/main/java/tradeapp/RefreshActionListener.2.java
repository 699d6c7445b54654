package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener {

    private TradeRefresher refresher;

    RefreshActionListener(TradeRefresher refresher) {
        this.refresher = refresher;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Any action event, whatever its source or command, triggers one refresh.
        this.refresher.refresh();
    }
}
