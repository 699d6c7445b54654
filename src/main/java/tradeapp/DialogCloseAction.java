package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The <code>DialogCloseAction</code> is an action which updates and hides a
 * specified <code>TradeDialog</code>.
 * 
 * @see Action
 */
final class DialogCloseAction extends AbstractAction {
	/**
	 * The <code>TradeDialog</code> to update and close.
	 */
	private TradeDialog dialog;

	/**
	 * Create a closing action for a specified <code>TradeDialog</code>.
	 * 
	 * @param dlg	the <code>TradeDialog</code> which receives this action.
	 */
	DialogCloseAction(final TradeDialog dlg) {
		super();
		dialog = dlg;
	}

	/**
	 * Update the trades to match the dialog settings, then dispose of the
	 * dialog.
	 */
	public final void actionPerformed(final ActionEvent event) {
		// Entries are validated before disposal, so the trades take the dialog's settings as
		// shown; the history is cleared only after the dialog is gone.
		dialog.resultPanel.validateEntries();
		dialog.dispose();
		dialog.clearHistory();
	}
}
