/*
 * Shuts the application down on an action by calling four model cleanup methods in a fixed order,
 * then exiting.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener
implements ActionListener
{
	private TradeClient target;
	
	ExitListener (TradeClient target)
	{
		this.target = target;
	}

	public void actionPerformed(ActionEvent event)
	{
	    	target.model.saveTrades();
       		target.model.closeSessions();
       		target.model.flushLogs();
        	target.model.stopTimers();
		// Reached only after all four model calls have returned.
		System.exit(0);
	}
}
