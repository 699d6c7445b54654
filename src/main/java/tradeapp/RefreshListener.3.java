package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener
		implements ActionListener
{

	private TradeWindow window;

	RefreshListener(TradeWindow window)
	{
		this.window = window;
	}

	public final void actionPerformed(ActionEvent evt)
	{
		// The panel is read on each event, so the current panel gets refreshed.
		window.panel.refresh();
	}

}
