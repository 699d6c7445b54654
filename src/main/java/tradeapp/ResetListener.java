/*
 * Forwards every action event to the panel given at construction by calling its reset method; the
 * event itself is ignored.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetListener
        implements ActionListener {
    private ResettablePanel target;

    ResetListener(ResettablePanel target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        target.reset();
    }
}
