/*
 * Opens a color chooser for the row selection color, passing the settings window's parent frame
 * and its label, on each action event.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowColorListener implements ActionListener {
    private ColorSettingsWindow frame;

    RowColorListener(ColorSettingsWindow frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        frame.showDialog(new ColorChooserDialog(frame.parentFrame, frame.rowSelectionColorLabel, "RowSelectionColor", true));
    }
}
