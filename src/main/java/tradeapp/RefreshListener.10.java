package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu or button action that calls TradeClient.refresh on every event.
 */
final class RefreshListener implements ActionListener
	{
		private TradeClient client;

                RefreshListener(TradeClient client)
                {
			this.client=client;
                }

		@Override
		public final void actionPerformed(ActionEvent event)
		{
			client.refresh();
		}
	}
