/*
 * Swing action that closes a dialog: firing it disposes the TradeDialog given at construction.
 */
package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseDialogAction extends AbstractAction {

	private TradeDialog dialog;

	CloseDialogAction(TradeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		dialog.dispose();
	}

}
