package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {

	private TradeContext context;

	RefreshListener(TradeContext context) {
		this.context = context;
	}

	@Override
	public final void actionPerformed(final ActionEvent ae) {
		// Every action refreshes the whole context; the event's details are ignored.
		this.context.refreshAll();
	}
}
