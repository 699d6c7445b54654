package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every event to the client's grid refresh (the rates it shows), with no checks.
 */
final class RefreshRatesAction implements ActionListener
{
	private TradeClient client;
	
	RefreshRatesAction(TradeClient client) {
		this.client = client;
	}	
	
    @Override
    public final void actionPerformed (ActionEvent event) {

        client.refreshGrid();
        
    }
	
}
