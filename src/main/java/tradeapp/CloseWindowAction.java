package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseWindowAction extends AbstractAction
{
    private InfoWindow window;

    CloseWindowAction(InfoWindow owner)
    {
        this.window = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // Disposes the owning info window; the event itself is never read.
        this.window.dispose();
    }
}
