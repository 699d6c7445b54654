package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IndexSelectionListener implements ActionListener {
	private MarketWatch table;
	IndexSelectionListener(MarketWatch owner) {
		table = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent E) {
		// row selection not locked
		if (!Vtrade.lockEnabled) {
			// A source outside the first rowCount buttons selects no row, but the table still gets
			// focus back.
			for (int i = 0; i < table.rowCount; i++) {
				if (E.getSource() == table.rows[i]) {
					// the clicked button selects its row
					table.selectRow(i);
					break;
				}
			}
			// return focus to the table
			table.table.grabFocus();
		}
	}
}
