package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveButtonListener implements ActionListener {
	private ConfigPanel Cpanel;

	SaveButtonListener(ConfigPanel paramConfigPane) {
		Cpanel = paramConfigPane;
	}

	@Override
public final void actionPerformed(ActionEvent paramEvent) {
		Cpanel.saveConfig();
	}
}
