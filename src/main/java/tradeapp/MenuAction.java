/*
 * Menu listener that, on any action event, asks the shared TradeClient to refresh everything
 * through refreshAll.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class MenuAction
	implements ActionListener
{
	private TradeClient client;
	MenuAction(TradeClient client){
		this.client=client;
	}
	@Override
	public final void actionPerformed(ActionEvent actionevent)
	{
		client.refreshAll();
	}
}
