package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KseAnnouncementListener implements ActionListener {

	private TradeClient dialog;

	KseAnnouncementListener(TradeClient dialog) {

		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		// Every action event triggers announce; the event itself is not read.
		dialog.announce();
	}
}
