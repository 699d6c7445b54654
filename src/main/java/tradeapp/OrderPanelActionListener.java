package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes an {@link OrderPanel} when an action is performed.
 */
final class OrderPanelActionListener implements ActionListener {

    /** Reference to the {@link OrderPanel} to be refreshed */
    private OrderPanel panel;

    /**
     * Set the {@link OrderPanel} to refresh.
     *
     * @param   panel   Reference to an {@link OrderPanel}
     */
    OrderPanelActionListener(OrderPanel panel) {
        super();
        this.panel = panel;
    }

    /**
     * Update the {@link OrderPanel}'s content.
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
