package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button handler that leaves the refresh, and so the re-sort, to the client's refreshAll.
 */
final class RefreshSortAction implements ActionListener
{
    private TradeClient client;

    RefreshSortAction(TradeClient client)
    {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        this.client.refreshAll();
    }
}
