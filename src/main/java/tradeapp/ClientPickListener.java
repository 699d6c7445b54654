/*
 * Handles a mouse press on a trade table by taking the account code from column 0 of the selected
 * row and looking up its ClientRecord in the shared TradeClient.accountRecords map. The code goes
 * into the static TradeClient.accountCode and the record into panel.record. The code and client
 * name are then written into the sell, buy, equity and portfolio windows that findWindow returns,
 * and the equity and portfolio windows are refreshed.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Copies the client of the selected table row into the client label and the open order,
 * equity and portfolio panels.
 */
final class ClientPickListener extends MouseAdapter {

    ClientPickListener(final TradeTablePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mousePressed(final MouseEvent e) {
        int selectedRow = panel.table.getSelectedRow();
        TradeClient.accountCode = (String) panel.table.getValueAt(selectedRow, 0);
        panel.record = (ClientRecord) TradeClient.accountRecords.get(TradeClient.accountCode);
        final TradeClient tradeClient = panel.tradeClient;
        String id = TradeClient.accountCode;
        String name = panel.record.name;
        tradeClient.clientLabel.setText("Client ID: " + id + "-" + name);
        TradeClient.accountCode = id;
        // Panels are found by their title. A panel that findWindow does not return is skipped.
        OrderForm sellPanel = (OrderForm) tradeClient.findWindow("Sell Order");
        if (sellPanel != null) {
            // Order forms get the code upper-cased, while the equity and portfolio panels below
            // get it as it is stored.
            sellPanel.accountInput.setText(id.toUpperCase());
            sellPanel.clientNameField.setText(name);
        }
        OrderForm buyPanel = (OrderForm) tradeClient.findWindow("Buy Order");
        if (buyPanel != null) {
            buyPanel.accountInput.setText(id.toUpperCase());
            buyPanel.clientNameField.setText(name);
        }
        EquityPanel equityPanel = (EquityPanel) tradeClient.findWindow("Net Equity / Exposure Equation");
        if (equityPanel != null) {
            equityPanel.clientIdField.setText(id);
            equityPanel.clientNameField.setText(name);
            // Runs only after both fields hold the new client.
            equityPanel.update();
        }
        PortfolioFrame portfolioPanel = (PortfolioFrame) tradeClient.findWindow("Portfolio");
        if (portfolioPanel != null) {
            portfolioPanel.accountField.setText(id);
            // Runs after the account field is set.
            portfolioPanel.refreshList();
        }
    }

    /**
     * Gives access to the table, the shared selected record and the owning TradeClient.
     */
    private TradeTablePanel panel;
}
