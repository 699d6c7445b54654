/*
 * Calls setEnabled(true) on the TradeClient each time it fires, ignoring the event's contents.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableAction implements ActionListener
{
    private TradeClient client;

    EnableAction(TradeClient client){this.client=client;}

    public final void actionPerformed(ActionEvent ae)
    {
        client.setEnabled(true);
    }
}
