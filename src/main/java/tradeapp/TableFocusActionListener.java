package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The <code>TableFocusActionListener</code> is an action listener which
 * requests focus on a table.
 * 
 * @see ActionListener
 * @see TablePanel 
 */
final class TableFocusActionListener implements ActionListener {
	/**
	 * The <code>TablePanel</code> to focus.
	 */
	private TablePanel table;

	/**
	 * Create an action listener requesting focus on a specified
	 * <code>TablePanel</code>.
	 * 
	 * @param targ	the <code>TablePanel</code> focus target.
	 */
	TableFocusActionListener(final TablePanel targ) {
		table = targ;
	}

	/**
	 * Request focus on the table's focus target if its selection is active.
	 * 
	 * @param event	the <code>ActionEvent</code> which wants focus on a table.
	 */
	public final void actionPerformed(final ActionEvent event) {
		// Focus goes to the table's focusTarget rather than to the table, and only while
		// isSelectionActive is true; otherwise the press does nothing.
		if (table.isSelectionActive()) table.focusTarget.grabFocus();
	}
}
