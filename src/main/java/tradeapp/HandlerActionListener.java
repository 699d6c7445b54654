package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that passes its action events on to a {@link TradeHandler}.
 */
final class HandlerActionListener implements ActionListener {
    /** Event handler */
    private TradeHandler handler;
    /**
     * Constructor.
     * @param handler handler that receives the action events
     */
    HandlerActionListener(TradeHandler handler) { this.handler = handler; }
    /**
     * Runs the {@link TradeHandler#process}.
     */
    @Override public final void actionPerformed(final ActionEvent e) { handler.process(e); }
}
