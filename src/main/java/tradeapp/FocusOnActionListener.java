/*
 * Turns an action event into a focus request, moving keyboard focus to the target's
 * focusComponent.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FocusOnActionListener implements ActionListener {

    private FocusTarget target;

    FocusOnActionListener(FocusTarget target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Checked again on each event, so no focus is requested while canFocus returns false.
        if (target.canFocus()) {
            target.focusComponent.grabFocus();
        }
    }
}
