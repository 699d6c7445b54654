/*
 * Forwards a button's action event to the ConfigPanel given at construction, which saves its
 * configuration.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveButtonListener implements ActionListener {
	private ConfigPanel panel;

	SaveButtonListener(ConfigPanel configPanel) {
		panel = configPanel;
	}

	@Override
public final void actionPerformed(ActionEvent event) {
		panel.saveConfig();
	}
}
