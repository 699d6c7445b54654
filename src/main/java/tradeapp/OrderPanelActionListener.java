package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes an {@link OrderForm} when an action is performed.
 */
final class OrderPanelActionListener implements ActionListener {

    /** Reference to the {@link OrderForm} to be refreshed */
    private OrderForm panel;

    /**
     * Set the {@link OrderForm} to refresh.
     *
     * @param   panel   Reference to an {@link OrderForm}
     */
    OrderPanelActionListener(OrderForm panel) {
        super();
        this.panel = panel;
    }

    /**
     * Update the {@link OrderForm}'s content.
     *
     * @param   e   An event object describing the event
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Refreshes on any action; the event's source and command are ignored, so one listener can
        // serve several controls on the same panel.
        panel.refresh();
    }
}
