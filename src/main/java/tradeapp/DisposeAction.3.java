package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class DisposeAction extends AbstractAction
{
	private TradeDialog dialog;

	DisposeAction(TradeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The handler runs first; if onClose throws, the dialog is never disposed.
		dialog.handler.onClose();
		dialog.dispose();
	}
}
