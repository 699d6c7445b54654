/*
 * Forwards every action event to its trade window's submitTrade method; the event's contents are
 * never read.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradeActionListener implements ActionListener
{
    private TradeWindow window;

    TradeActionListener(TradeWindow owner)
    {
        this.window = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        this.window.submitTrade();
    }
}
