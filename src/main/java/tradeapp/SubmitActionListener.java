package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener implements ActionListener {
    private ChangePinFrame owner;

    SubmitActionListener(ChangePinFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Hands off to submitPin; the event's contents are never read.
        owner.submitPin();
    }
}
