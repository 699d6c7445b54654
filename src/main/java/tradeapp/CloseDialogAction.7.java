package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Confirms the dialog's footer and then disposes of the dialog.
 */
final class CloseDialogAction
    extends AbstractAction {

    private DialogWindow dialog;

    CloseDialogAction(
            DialogWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(
            ActionEvent evt) {
        // The footer is confirmed before disposal, so confirmation runs while the dialog is still
        // open.
        dialog.footer.confirm();
        dialog.dispose();
    }
}
