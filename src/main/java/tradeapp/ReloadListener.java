package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener
implements ActionListener
{
	private TradeController target;
	
	ReloadListener (TradeController target)
	{
		this.target = target;
	}

	/**
	 * Every action triggers reload on the controller; event details go unused.
	 */
	public void actionPerformed(ActionEvent event)
	{
		target.reload();
	}
}
