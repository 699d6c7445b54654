/*
 * Turns each action event into an applyFilter call on the target panel's form.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitListener
        implements ActionListener {
    private SubmitPanel target;

    SubmitListener(SubmitPanel target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // The second argument is the literal text "null", not a null reference.
        target.form.applyFilter(false, "null");
    }
}
