package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradeActionListener implements ActionListener {
	
	private TradeView view;
	
	TradeActionListener(TradeView view) {
		this.view = view;
	}
	
	/**
	 * Every action event refreshes the view; the event's details are ignored.
	 */
	public final void actionPerformed(ActionEvent e) {
		view.refresh();
	}
}
