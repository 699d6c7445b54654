/*
 * Action listener that passes each action event on to the client's stopEditing, without reading
 * the event.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StopEditingAction implements ActionListener
{
    private TradeClient client;

    StopEditingAction(TradeClient client)
    {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        this.client.stopEditing();
    }
}
