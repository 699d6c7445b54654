package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ClientFieldFocusHandler
extends FocusAdapter {
    private GroupHeaderTable2 table;

    ClientFieldFocusHandler(GroupHeaderTable2 table) {
        this.table = table;
    }

    @Override
    public final void focusLost(FocusEvent event) {
        // Cleared first so a failed lookup leaves no earlier client's name showing.
        GroupHeaderTable2 table;
        (table = this.table).statusLabel.setText("");
        // Look the entered text up as a client code first, then as a client name.
        Client client;
        // Keys are matched trimmed and upper-cased, so both maps need upper-case keys.
        if ((client = (Client)lookup.codeFields.get(table.codeEntryField.getText().trim().toUpperCase())) == null) {
            client = (Client)lookup.nameFields.get(table.codeEntryField.getText().trim().toUpperCase());
        } else {
            table.statusLabel.setText(client.name);
        }
        if (client == null) {
            table.errorLabel.setText("Not Valid Client.");
            return;
        }
        table.statusLabel.setText(client.name);
    }

    @Override
    public final void focusGained(FocusEvent event) {
        // Selects the first ten characters so new typing replaces the old entry.
        this.table.codeEntryField.setSelectionStart(0);
        this.table.codeEntryField.setSelectionEnd(10);
    }
}
