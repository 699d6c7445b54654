package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IndexSelectionListener implements ActionListener {
	private MarketWatch watch;
	IndexSelectionListener(MarketWatch watch) {
		this.watch = watch;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// row selection not locked
		if (!Vtrade.lockEnabled) {
			// A source outside the first rowCount symbol fields selects no row, but the table
			// still gets focus back.
			for (int i = 0; i < watch.rowCount; i++) {
				if (e.getSource() == watch.symbolFields[i]) {
					// the symbol field that fired selects its row
					watch.selectRow(i);
					break;
				}
			}
			// return focus to the table
			watch.table.grabFocus();
		}
	}
}
