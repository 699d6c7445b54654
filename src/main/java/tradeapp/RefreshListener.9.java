package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener
{	
	private TradePanel panel;

	RefreshListener (TradePanel panel) 
	{
		this.panel=panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent actionEvent)
	{
		// Stops the running feed first, then reloads the symbol list.
		this.panel.stopFeed();
		this.panel.refreshSymbols();		
	} 
}
