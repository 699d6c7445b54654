package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IndexSelectionListener implements ActionListener {
	private GroupHeaderTable table;
	IndexSelectionListener(GroupHeaderTable owner) {
		table = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent E) {
		GroupHeaderTable owner = table;
		ActionEvent e = E;
		GroupHeaderTable target = owner;
		// row selection not locked
		if (!GroupHeaderTable.selectionLocked) {
			// A source outside the first rowCount buttons selects no row, but the table still gets
			// focus back.
			for (int i = 0; i < GroupHeaderTable.rowCount; i++) {
				if (e.getSource() == GroupHeaderTable.rows[i]) {
					// the clicked button selects its row
					target.selectRow(i);
					break;
				}
			}
			// return focus to the table
			target.table.grabFocus();
		}
	}
}
