package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class DisposeAction extends AbstractAction {

	private SettingsDialog dialog;

	DisposeAction(SettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		// Releases the settings dialog's window resources instead of merely hiding it.
		dialog.dispose();
	}

}
