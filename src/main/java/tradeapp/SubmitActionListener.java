package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener implements ActionListener {
    private OrderController owner;

    SubmitActionListener(OrderController owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        OrderController clientController = owner;
        // Hands off to submitOrder; the event's contents are never read.
        clientController.submitOrder();
    }
}
