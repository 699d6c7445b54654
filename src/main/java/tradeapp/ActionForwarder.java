package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder
        implements ActionListener {
    private EventHandler handler;

    ActionForwarder(EventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // A null handler throws here on each event, not at construction.
        handler.handleAction(e);
    }
}
