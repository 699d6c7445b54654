/*
 * Shows a colour chooser above an Ok button in a dialog. Pressing Ok hands the dialog to
 * ColorApplyListener, which reads the package-visible colorChooser and label, stores the chosen
 * colour under the dialog's title, and closes the dialog.
 */
package tradeapp;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class ColorChooserDialog extends JDialog {
	private JPanel mainPanel = new JPanel();
	private BorderLayout borderLayout = new BorderLayout();
	private JPanel buttonPanel = new JPanel();
	private JButton okButton = new JButton();
	private JPanel centerPanel = new JPanel();
	JColorChooser colorChooser = new JColorChooser();
	/**
	 * The swatch the listener recolours on Ok; the no-argument constructor leaves it null.
	 */
	JLabel label;

	public ColorChooserDialog(JFrame f, JLabel colorLabel, String title, boolean modal) {
		super(f, title, modal);
		label = colorLabel;
		try {
			mainPanel.setLayout(borderLayout);
			okButton.setText("Ok");
			getContentPane().add(mainPanel);
			mainPanel.add(buttonPanel,
					BorderLayout.SOUTH);
			buttonPanel.add(okButton,
					null);
			mainPanel.add(centerPanel,
					BorderLayout.CENTER);
			centerPanel.add(colorChooser,
					null);
			okButton.addActionListener(new ColorApplyListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ColorChooserDialog() {
		this(null, null, "", false);
	}
}
