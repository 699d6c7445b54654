package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColorChooserListener implements ActionListener {

	private MarketPanel owner;

	ColorChooserListener(MarketPanel owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		// Always opens the chooser for the MarketChangeMinusColor key, whichever source fired the
		// event.
		owner.addDialog(new ColorChooserDialog(owner.frame, owner.colors, "MarketChangeMinusColor", true));
	}

}
