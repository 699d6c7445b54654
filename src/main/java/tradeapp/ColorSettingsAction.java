/*
 * Opens a single Color Settings window, brought to the front and selected; while one with that
 * title is open, the action does nothing.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the "Color Settings" window unless it is already open.
 */
final class ColorSettingsAction implements ActionListener {
	private TradeClient client;

	ColorSettingsAction(TradeClient client) {
		this.client = client;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		if (!client.isWindowOpen("Color Settings")) {
			ColorSettingsWindow window = new ColorSettingsWindow(client);
			client.desktop.add(window);
			window.toFront();
			try {
				// If selection fails, the window stays open.
				window.setSelected(true);
			} catch (Exception e) {}
		}
	}
}
