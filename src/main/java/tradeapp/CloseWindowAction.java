package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;

final class CloseWindowAction extends AbstractAction
{
    private JInternalFrame window;

    CloseWindowAction(JInternalFrame owner)
    {
        this.window = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // Disposes the owning window; the event itself is never read.
        this.window.dispose();
    }
}
