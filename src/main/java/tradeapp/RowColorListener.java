package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the color chooser for the "RowSelectionColor" setting of the frame.
 */
final class RowColorListener implements ActionListener {
    private MainFrame frame;

    RowColorListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        MainFrame window;
        (window = this.frame).showColorChooser(new ColorChooserDialog(window.parent, window.colorSettings, "RowSelectionColor", true));
    }
}
