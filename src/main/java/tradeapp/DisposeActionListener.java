package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Disposes the dialog on any action event; nothing is confirmed or checked first.
 */
final class DisposeActionListener
        implements ActionListener {
    private ClosableDialog window;

    DisposeActionListener(ClosableDialog window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        ClosableDialog dialog;
        (dialog = this.window).dispose();
    }
}
