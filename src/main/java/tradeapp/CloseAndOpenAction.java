/*
 * Swing action that closes a confirmation window and then shows the trade dialog held by that
 * window.
 */
package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseAndOpenAction extends AbstractAction
{
    private ConfirmationWindow window;

    CloseAndOpenAction(ConfirmationWindow owner)
    {
        this.window = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        this.window.dispose();
        // The dialog is still reached through the disposed window's field, so the window reference
        // must stay set.
        this.window.tradeDialog.showDialog();
    }
}
