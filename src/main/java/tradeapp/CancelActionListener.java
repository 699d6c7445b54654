/*
 * Swing action listener that turns each fired event into a cancel call on the owner controller's
 * order service, ignoring the event's contents.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener {
    private ClientController owner;

    CancelActionListener(ClientController owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.orderService.cancel();
    }
}
