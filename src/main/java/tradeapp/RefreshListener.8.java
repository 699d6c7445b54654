package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Refreshes the contents of a window.
 */
final class RefreshListener implements ActionListener
{
    private TradeWindow window;
    
    RefreshListener(TradeWindow window)
    {
        this.window = window;
    }
    
    /**
     * Every action event triggers one window refresh; the event's source and command are ignored.
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        TradeWindow window = this.window;
        window.refresh();
    }
}
