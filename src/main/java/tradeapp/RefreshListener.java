/*
 * Forwards every action event to the window's refresh method and ignores the event's own details.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener
implements ActionListener
{
	private TradeWindow target;
	
	RefreshListener (TradeWindow target)
	{
		this.target = target;
	}

	public void actionPerformed(ActionEvent event)
	{
		target.refresh();
	}
}
