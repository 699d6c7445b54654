package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * An order panel whose buttons follow its state (its OrderActionListener) and whose cancel goes to
 * the main window's order cancel (CancelActionListener). No panel of the program is one.
 */
abstract class ClientController extends JPanel {

    JButton newOrderButton = new JButton();
    JButton editOrderButton = new JButton();
    JButton cancelOrderButton = new JButton();
    JButton refreshButton = new JButton();
    JButton submitButton = new JButton();
    TradeClient orderService;

    abstract void resetState();

    abstract void setState(int state);

static final class OrderActionListener implements ActionListener {
    private ClientController owner;

    OrderActionListener(ClientController owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // State is reset before being set to 3; after that only the cancel and refresh buttons
        // stay enabled.
        owner.resetState();

        owner.setState(3);
        owner.newOrderButton.setEnabled(false);
        owner.editOrderButton.setEnabled(false);
        owner.cancelOrderButton.setEnabled(true);
        owner.refreshButton.setEnabled(true);
        owner.submitButton.setEnabled(false);
    }
}
}
