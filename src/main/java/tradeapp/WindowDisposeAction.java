package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action that disposes the trade window.
 */
final class WindowDisposeAction extends AbstractAction {
    /** Trade window */
    private TradeWindow window;
    /**
     * Constructor.
     * @param window Trade window
     */
    WindowDisposeAction(final TradeWindow window) { this.window=window; }
    /**
     * Closes the window.
     * @param e Parameter not used
     */
    @Override public final void actionPerformed(ActionEvent e) {
        // The event is ignored, so every source bound to this action closes the window the same
        // way.
        window.dispose(); // close it down
    }
}
