/*
 * Gives the window's link label hyperlink behavior: hover recoloring and, on click, opening a page
 * for the current client code.
 */
package tradeapp;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

final class LinkMouseListener extends MouseAdapter {
    private TradeWindow window;

    LinkMouseListener(TradeWindow window) {
        this.window = window;
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
        // Restored to blue on exit, so the label shows hover state only while the pointer is
        // inside.
        window.linkLabel.setForeground(new Color(0, 98, 0));
    }

    @Override
    public final void mouseExited(MouseEvent event) {
        window.linkLabel.setForeground(Color.BLUE);
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        // A non-empty client code opens the client's page in the browser; only an empty code
        // shows the message.
        if (!TradeClient.accountCode.equalsIgnoreCase("")) {
            // The client code is spliced between two fixed query parameters to build the page
            // address.
            BrowserControl.displayUrl(new StringBuilder("https://www.brokerage.example/redirector.asp?wVarintCdfrcusinfo=985")
                    .append(TradeClient.accountCode)
                    .append("&wVarinterfacetobeopened=19235158476").toString());
            return;
        }
        JOptionPane.showMessageDialog(window, " Client not Selected");
    }
}
