/*
 * Logs the client out by delegating to TradeClient.logout each time the action fires.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisconnectAction implements ActionListener
{
    private TradeClient client;

    DisconnectAction (TradeClient client){this.client=client;}

    public final void actionPerformed(ActionEvent event)
    {
        client.logout();
    }
}
