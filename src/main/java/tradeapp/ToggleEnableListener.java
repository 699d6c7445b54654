/*
 * Keeps the enabled state of two MainFrame buttons in step with selectBox each time an action
 * event fires.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleEnableListener
    implements ActionListener {

    private MainFrame frame;

    ToggleEnableListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The checkbox's current state decides both buttons together, so unchecking it disables
        // enableButton and detailButton at once.
        if (frame.selectBox.isSelected()) {
            frame.enableButton.setEnabled(true);
            frame.detailButton.setEnabled(true);
        } else {
            frame.enableButton.setEnabled(false);
            frame.detailButton.setEnabled(false);
        }
    }
}
