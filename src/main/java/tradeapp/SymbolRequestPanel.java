package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel whose button asks the market-data link for the symbol list ("~SYMBOLDATA|$", whose reply
 * SearchSymbolFrame.setSymbols keeps) and locks its five controls while it does
 * (RequestListener). No panel of the program is one, so its members are declared here for a
 * panel that extends it.
 */
abstract class SymbolRequestPanel extends JPanel {

    JComponent requestControl;
    JComponent symbolControl;
    JComponent listControl;
    JComponent optionControl;
    JComponent actionControl;

static final class RequestListener implements ActionListener {
    RequestListener(SymbolRequestPanel symbolrequestpanel) {
        panel = symbolrequestpanel;
    }

    /**
     * Sends a fixed request string; the event itself is not read.
     */
    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        String s = "~SYMBOLDATA|$";

        try {
            // If this throws, the catch returns before any control is disabled, so they all stay
            // usable.
            TradeClient.connection.send(s);
            // Lock the controls while the symbol data request is pending
            panel.requestControl.setEnabled(false);
            panel.symbolControl.setEnabled(false);
            panel.listControl.setEnabled(false);
            panel.optionControl.setEnabled(false);
            panel.actionControl.setEnabled(false);
        } catch (Exception exception) {
            return;
        }
    }

    private SymbolRequestPanel panel;
}
}
