/*
 * Listener that, on each action event, asks the settings window to show a new color chooser bound
 * to its market-change-minus label and setting key.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MarketChangeMinusColorListener implements ActionListener {

	private ColorSettingsWindow owner;

	MarketChangeMinusColorListener(ColorSettingsWindow owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.showDialog(new ColorChooserDialog(owner.parentFrame, owner.marketChangeMinusColorLabel, "MarketChangeMinusColor", true));
	}

}
