package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The event's details are ignored; every action just refreshes the view.
 */
final class RefreshOnAction implements ActionListener {
	private TradeView view;

	RefreshOnAction(TradeView view) {
		this.view = view;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		view.refresh();
	}
}
