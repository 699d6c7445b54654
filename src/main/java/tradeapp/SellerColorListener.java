package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SellerColorListener implements ActionListener
{
	private ColorSettingsWindow window;
	SellerColorListener(ColorSettingsWindow window)
	{
		this.window=window;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent)
	{
		// Opens a color chooser on the window's parent frame and seller swatch, for the SellerColumnColor
		// setting.
		this.window.showDialog(new ColorChooserDialog(this.window.parentFrame, this.window.sellerColumnColorLabel,
				  "SellerColumnColor", true));
	}
}
