/*
 * Turns each action event into one refresh of the form panel it was built with, ignoring the event
 * itself.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshOnAction implements ActionListener {
	private TradeFormPanel panel;

	RefreshOnAction(TradeFormPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		panel.refresh();
	}
}
