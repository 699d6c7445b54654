/*
 * Closes the Swing internal frame supplied at construction each time the action it is registered
 * on fires.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;

final class DisposeDialogListener implements ActionListener {
    private JInternalFrame dialog;

    DisposeDialogListener(final JInternalFrame dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        // The frame is not checked at construction, so a null frame throws NullPointerException
        // here on the first event.
        this.dialog.dispose();
    }
}
