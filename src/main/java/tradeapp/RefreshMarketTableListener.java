/*
 * Refreshes the market panel's table on each action event, reaching the table through the panel's
 * table field.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshMarketTableListener
implements ActionListener {
	private MarketPanel panel;
	RefreshMarketTableListener(MarketPanel panel) { this.panel = panel; }
	@Override
	public final void actionPerformed(ActionEvent event) {
		panel.table.refresh();
	}
}
