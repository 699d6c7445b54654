package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ClientFieldFocusHandler
extends FocusAdapter {
    private OrderForm table;

    ClientFieldFocusHandler(OrderForm table) {
        this.table = table;
    }

    @Override
    public final void focusLost(FocusEvent event) {
        // Cleared first so a failed lookup leaves no earlier client's name showing.
        OrderForm table;
        (table = this.table).clientNameField.setText("");
        // Look the entered text up as a client code first, then as a client name.
        ClientRecord client;
        // Keys are matched trimmed and upper-cased, so both maps need upper-case keys.
        if ((client = (ClientRecord)TradeClient.accountRecords.get(table.accountInput.getText().trim().toUpperCase())) == null) {
            client = (ClientRecord)TradeClient.accountRecordsByName.get(table.accountInput.getText().trim().toUpperCase());
        } else {
            table.clientNameField.setText(client.name);
        }
        if (client == null) {
            table.messageField.setText("Not Valid Client.");
            return;
        }
        if (table.messageField.getText().equals("Not Valid Client.")) {
            table.messageField.setText("");
        }
        table.clientNameField.setText(client.name);
    }

    @Override
    public final void focusGained(FocusEvent event) {
        // Selects the whole entry so new typing replaces it.
        this.table.accountInput.setSelectionStart(0);
        this.table.accountInput.setSelectionEnd(this.table.accountInput.getText().length());
    }
}
