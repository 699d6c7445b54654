package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MarketForegroundColorListener
implements ActionListener {
	private ColorSettingsWindow window;
	MarketForegroundColorListener(ColorSettingsWindow window) { this.window = window; }
	@Override
	public final void actionPerformed(ActionEvent event) {
		// Builds a fresh dialog on every click, passing the window's parent frame and swatch plus the
		// name "MarketForegroundColor".
		window.showDialog(new ColorChooserDialog(window.parentFrame, window.marketForegroundColorLabel,"MarketForegroundColor",true));
	}
}
