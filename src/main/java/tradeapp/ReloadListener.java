package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener
implements ActionListener
{
	private TradeClient target;
	
	ReloadListener (TradeClient target)
	{
		this.target = target;
	}

	/**
	 * Every action triggers refreshAll on the client; event details go unused.
	 */
	public void actionPerformed(ActionEvent event)
	{
		target.refreshAll();
	}
}
