package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class RowFocusHandler extends FocusAdapter {
	private GroupHeaderTable2 table;

	RowFocusHandler(GroupHeaderTable2 table) {
		this.table = table;
	}

	@Override
	public final void focusLost(FocusEvent event) {
		GroupHeaderTable2 owner = this.table;
		FocusEvent focusEvent = event;
		GroupHeaderTable2 target = owner;

		// select the row whose cell lost focus
		for(int row = 0; row < owner.rowCount; ++row) {
			if (focusEvent.getSource() == owner.cells[row]) {
				target.selectRow(row);
				break;
			}
		}

		// Runs even when no row matched, so focus always moves to focusComponent after any watched
		// cell loses it.
		target.focusComponent.grabFocus();
	}
}
