/*
 * Refreshes the trade window supplied at construction whenever the action fires, ignoring the
 * event, so buttons, menus or timers can share one listener.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradeWindowRefreshListener implements ActionListener {
    private TradeWindow refreshWindow;

    TradeWindowRefreshListener(final TradeWindow refreshWindow) {
        super();
        this.refreshWindow = refreshWindow;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.refreshWindow.refresh();
    }
}
