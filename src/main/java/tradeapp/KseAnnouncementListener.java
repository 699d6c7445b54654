/*
 * Action listener that makes the trade client announce on every action event it receives.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KseAnnouncementListener implements ActionListener {

	private TradeClient client;

	KseAnnouncementListener(TradeClient client) {

		this.client = client;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		// The event's source and contents are ignored.
		client.announce();
	}
}
