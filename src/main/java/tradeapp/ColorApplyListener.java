package tradeapp;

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
		current.dispose();
	}
}
