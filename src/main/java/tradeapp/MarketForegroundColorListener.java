package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MarketForegroundColorListener
implements ActionListener {
	private TradeWindow window;
	MarketForegroundColorListener(TradeWindow window) { this.window = window; }
	@Override
	public final void actionPerformed(ActionEvent event) {
		// Builds a fresh dialog on every click, passing the window's owner and settings plus the
		// name "MarketForegroundColor".
		window.showColorChooser(new ColorChooserDialog(window.owner, window.settings,"MarketForegroundColor",true));
	}
}
