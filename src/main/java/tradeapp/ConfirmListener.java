/*
 * Reacts to an action event by filtering the dialog's form with whatever text the input field
 * holds.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConfirmListener implements ActionListener {

    private TradeDialog td;

    ConfirmListener(final TradeDialog td) {
        this.td = td;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {

        // The text is read at event time, so each action filters by the current input.
        td.form.applyFilter(true, td.inputField.getText());
    }
}
