package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderActionListener implements ActionListener {
    private ClientController owner;

    OrderActionListener(ClientController owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        ClientController clientController = owner;
        // State is reset before being set to 3; after that only the cancel and refresh buttons
        // stay enabled.
        clientController.resetState();

        clientController.setState(3);
        clientController.newOrderButton.setEnabled(false);
        clientController.editOrderButton.setEnabled(false);
        clientController.cancelOrderButton.setEnabled(true);
        clientController.refreshButton.setEnabled(true);
        clientController.submitButton.setEnabled(false);
    }
}
