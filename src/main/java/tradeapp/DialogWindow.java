package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;

/**
 * The dialog that DisposeAction, EscapeKeyListener and its CloseDialogAction serve: Escape hides
 * it, close confirms its footer. No window of the program is one.
 */
abstract class DialogWindow extends JInternalFrame {

    ConfirmPanel footer;

/**
 * Confirms the dialog's footer and then disposes of the dialog.
 */
static final class CloseDialogAction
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
}
