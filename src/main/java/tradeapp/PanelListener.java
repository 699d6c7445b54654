/*
 * Receives action events for the OrderForm it is given, but handling an event changes no state.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelListener
    implements ActionListener {

    private OrderForm panel;

    PanelListener(OrderForm panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
