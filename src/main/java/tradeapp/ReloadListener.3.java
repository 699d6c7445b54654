package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu or button action that calls TradeClient.reload on every event.
 */
final class ReloadListener implements ActionListener
	{
		private TradeClient client;

                ReloadListener(TradeClient client)
                {
			this.client=client;
                }

		@Override
		public final void actionPerformed(ActionEvent event)
		{
			client.reload();
		}
	}
