package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class RowFocusHandler extends FocusAdapter {
	private MarketWatch table;

	RowFocusHandler(MarketWatch table) {
		this.table = table;
	}

	@Override
	public final void focusLost(FocusEvent event) {
		MarketWatch owner = this.table;
		FocusEvent focusEvent = event;
		MarketWatch target = owner;

		// select the row whose cell lost focus
		for(int row = 0; row < owner.rowCount; ++row) {
			if (focusEvent.getSource() == owner.rows[row]) {
				target.selectRow(row);
				break;
			}
		}

		// Runs even when no row matched, so focus always moves to the table after any watched
		// cell loses it.
		target.table.grabFocus();
	}
}
