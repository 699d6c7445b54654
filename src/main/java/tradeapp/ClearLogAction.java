/*
 * Action listener that answers every action event by calling clearError on the client it was built
 * with, ignoring the event itself.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearLogAction implements ActionListener
{
    private TradeClient client;

    ClearLogAction(TradeClient client)
    {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        this.client.clearError();
    }
}
