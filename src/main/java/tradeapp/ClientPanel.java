package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * A panel that performs its action on any action event (its TradeActionListener). No panel of the
 * program is one.
 */
abstract class ClientPanel extends JPanel {

    abstract void performAction();

static final class TradeActionListener
       implements ActionListener {

    private ClientPanel client;


    TradeActionListener(ClientPanel client) {

        this.client = client;
    }


    // ACHTION PREFORMED
    public final void actionPerformed(ActionEvent evt) {

        // Every action event, whatever its source or command, leads to the same performAction
        // call.
        client.performAction();
    }
}
}
