/*
 * Action listener that closes the internal frame it was built with, by disposing it, whenever its
 * event source fires.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;

final class DisposeOnActionListener
    implements ActionListener
{
    private JInternalFrame window;

    DisposeOnActionListener(JInternalFrame window)
    { this.window = window; }

    /**
     * Disposing closes the frame rather than only hiding it.
     */
    public final void actionPerformed(ActionEvent event)
    { window.dispose(); }
}
