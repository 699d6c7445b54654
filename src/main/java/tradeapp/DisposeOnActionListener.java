package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisposeOnActionListener
    implements ActionListener
{
    private PopupWindow window;

    DisposeOnActionListener(PopupWindow window)
    { this.window = window; }

    /**
     * Disposes rather than hides, releasing the popup's native window resources.
     */
    public final void actionPerformed(ActionEvent event)
    { window.dispose(); }
}
