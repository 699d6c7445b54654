/*
 * Forwards every action event to TradeClient.refreshAll, so any bound control triggers the
 * client's full refresh.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshAllAction implements ActionListener
{
    private TradeClient client;

    RefreshAllAction(TradeClient client){this.client=client;}

    public final void actionPerformed(ActionEvent event)
    {
        client.refreshAll();
    }
}
