/*
 * Passes every action event to the client's refreshGrid, ignoring the event itself and making no
 * checks.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshGridAction implements ActionListener
{
	private TradeClient client;
	
	RefreshGridAction(TradeClient client) {
		this.client = client;
	}	

    @Override
    public final void actionPerformed (ActionEvent event) {
        client.refreshGrid();
    }
	
}
