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
        MainFrame target = this.frame;
        // Both buttons follow the checkbox, so they are usable only while selectBox is checked.
        if (target.selectBox.isSelected()) {
            target.enableButton.setEnabled(true);
            target.detailButton.setEnabled(true);
        } else {
            target.enableButton.setEnabled(false);
            target.detailButton.setEnabled(false);
        }
    }
}
