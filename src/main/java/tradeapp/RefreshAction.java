package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to the window's refresh; the event itself is ignored.
 */
final class RefreshAction implements ActionListener 
{
    private TradeWindow window;

    RefreshAction(TradeWindow tradeWindow)
    {
        this.window = tradeWindow;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        this.window.refresh();
    }
}
