/*
 * Listener that, on each action event, calls applyFilter on the shared TradeClient with false and
 * the literal string "null".
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class ToggleAction
		implements ActionListener
	{
		@Override
		public final void actionPerformed(ActionEvent actionevent)
		{
			client.applyFilter(false,
				"null");
		}

		public ToggleAction(TradeClient client)
		{
			this.client=client;
		}
		private TradeClient client;
	}
