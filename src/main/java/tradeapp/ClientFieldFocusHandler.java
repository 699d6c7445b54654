/*
 * When the account entry loses focus, resolves its trimmed, upper-cased text to a client record
 * and shows that client's name, or shows an invalid-client message instead; when the entry gains
 * focus, its whole text is selected.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ClientFieldFocusHandler
extends FocusAdapter {
    private OrderForm form;

    ClientFieldFocusHandler(OrderForm form) {
        this.form = form;
    }

    @Override
    public final void focusLost(FocusEvent event) {
        // Clears any earlier name first, so an entry that matches no client leaves the name field
        // empty.
        form.clientNameField.setText("");
        // Look the entered text up as a client code first, then as a client name.
        ClientRecord client;
        if ((client = (ClientRecord)TradeClient.accountRecords.get(form.accountInput.getText().trim().toUpperCase())) == null) {
            client = (ClientRecord)TradeClient.accountRecordsByName.get(form.accountInput.getText().trim().toUpperCase());
        } else {
            form.clientNameField.setText(client.name);
        }
        if (client == null) {
            form.messageField.setText("Not Valid Client.");
            return;
        }
        // Removes only the invalid-client message, so any other message stays in place.
        if (form.messageField.getText().equals("Not Valid Client.")) {
            form.messageField.setText("");
        }
        form.clientNameField.setText(client.name);
    }

    @Override
    public final void focusGained(FocusEvent event) {
        // Selects the whole entry so new typing replaces it.
        this.form.accountInput.setSelectionStart(0);
        this.form.accountInput.setSelectionEnd(this.form.accountInput.getText().length());
    }
}
