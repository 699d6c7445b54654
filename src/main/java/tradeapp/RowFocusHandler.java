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
		// select the row whose cell lost focus
		for(int row = 0; row < table.rowCount; ++row) {
			if (event.getSource() == table.rows[row]) {
				table.selectRow(row);
				break;
			}
		}

		// Runs even when no row matched, so focus always moves to the table after any watched
		// cell loses it.
		table.table.grabFocus();
	}
}
