package tradeapp;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColorApplyListener implements ActionListener {
	private ColorChooserDialog dialog;
	ColorApplyListener(ColorChooserDialog owner) {
		dialog = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		dialog.label.setBackground(dialog.colorChooser.getColor());
		// the dialog's title is the colour's key: kept in inf/key.inf, and the grid redrawn with it
		Color color = dialog.colorChooser.getColor();
		TradeClient.colors.put(dialog.getTitle(), color);
		TradeClient.writeProperty(dialog.getTitle() + ".inf", String.valueOf(color.getRGB()));
		dialog.dispose();
		dialog.getOwner().repaint();
	}
}
