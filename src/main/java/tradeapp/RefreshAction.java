package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to the window's account check and refresh; the event itself is ignored.
 */
final class RefreshAction implements ActionListener 
{
    private PortfolioFrame window;

    RefreshAction(PortfolioFrame window)
    {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        this.window.validateAccountCode();
    }
}
