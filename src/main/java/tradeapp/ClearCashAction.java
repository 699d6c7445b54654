package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands each event straight to the client's refreshAll, with no window or prompt.
 */
final class ClearCashAction implements ActionListener
{
	private TradeClient client;
	
	ClearCashAction(TradeClient client) {
		this.client = client;
	}	
	
    @Override
    public final void actionPerformed (ActionEvent event) {

		client.refreshAll();
        
    }
}
