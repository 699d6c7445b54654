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
	public final void actionPerformed(ActionEvent E) {
		ColorChooserDialog current;
		(current = dialog).label.setBackground(current.colorChooser.getColor());
		// the dialog's title is the colour's key: kept in inf/key.inf, and the grid redrawn with it
		Color color = current.colorChooser.getColor();
		TradeClient.colors.put(current.getTitle(), color);
		TradeClient.writeProperty(current.getTitle() + ".inf", String.valueOf(color.getRGB()));
		current.dispose();
		current.getOwner().repaint();
	}
}
