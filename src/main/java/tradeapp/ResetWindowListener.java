/*
 * Resets the panel supplied at construction each time the bound action fires; the event's contents
 * are ignored, so any source triggers it.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetWindowListener implements ActionListener {
    private ResettablePanel window;

    ResetWindowListener(final ResettablePanel window) {
        super();
        this.window = window;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.window.reset();
    }
}
