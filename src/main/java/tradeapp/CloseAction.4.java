package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Closes the enclosing dialog.
 */
final class CloseAction extends AbstractAction
{
    private DialogFrame frame;
    
    CloseAction(DialogFrame frame)
    {
        super();
        this.frame = frame;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        DialogFrame frame = this.frame;
        DialogFrame f = frame;
        // The frame's panel is cleared first, then the dialog is disposed, on every action.
        f.panel.clear();
        f.dispose();
    }
}
