package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionListener implements ActionListener {
	private TradeClient client;

	FrameActionListener(final TradeClient client) {
		this.client = client;
	}

    @Override
	public final void actionPerformed(final ActionEvent ae) {
	  // The event is ignored; every frame action goes to refreshAll.
	  this.client.refreshAll();
	} //actionPreformed

}
