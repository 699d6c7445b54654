package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class RowFocusHandler extends FocusAdapter {
	private MarketWatch marketWatch;

	RowFocusHandler(MarketWatch marketWatch) {
		this.marketWatch = marketWatch;
	}

	@Override
	public final void focusLost(FocusEvent event) {
		// select the row whose cell lost focus
		for(int row = 0; row < marketWatch.rowCount; ++row) {
			if (event.getSource() == marketWatch.symbolFields[row]) {
				marketWatch.selectRow(row);
				break;
			}
		}

		// Runs even when no row matched, so focus always moves to the table after any watched
		// cell loses it.
		marketWatch.table.grabFocus();
	}
}
