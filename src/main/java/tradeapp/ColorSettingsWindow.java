package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

/**
 * The colour settings: a swatch and a button per colour key. Each button opens a
 * ColorChooserDialog on its swatch; Ok there sets the swatch's colour and keeps it. A swatch
 * opens with the kept colour of its key, its text without spaces and "Color" (BlinkLightColor).
 */
final class ColorSettingsWindow extends JInternalFrame {
	JFrame parentFrame;
	JLabel blinkLightColorLabel = new JLabel();
	JLabel blinkLightMinusColorLabel = new JLabel();
	JLabel buyerColumnColorLabel = new JLabel();
	JLabel sellerColumnColorLabel = new JLabel();
	JLabel marketChangeMinusColorLabel = new JLabel();
	JLabel marketChangePlusColorLabel = new JLabel();
	JLabel marketChangeStableColorLabel = new JLabel();
	JLabel marketForegroundColorLabel = new JLabel();
	JLabel rowSelectionColorLabel = new JLabel();

	ColorSettingsWindow(JFrame parentFrame) {
		super("Color Settings", false, true, false, false);
		this.parentFrame = parentFrame;
		setBounds(200, 100, 365, 300);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.show();
	}

	private void jbInit() throws Exception {
		this.getContentPane().setLayout(null);
		this.getContentPane().setBackground(Color.lightGray);
		addRow(0, "Blink Light", blinkLightColorLabel, new BlinkLightColorListener(this));
		addRow(1, "Blink Light Minus", blinkLightMinusColorLabel, new ColorChooserAction(this));
		addRow(2, "Buyer Column", buyerColumnColorLabel, new BuyerColumnColorListener(this));
		addRow(3, "Seller Column", sellerColumnColorLabel, new SellerColorListener(this));
		addRow(4, "Market Change Minus", marketChangeMinusColorLabel, new MarketChangeMinusColorListener(this));
		addRow(5, "Market Change Plus", marketChangePlusColorLabel, new MarketChangePlusColorListener(this));
		addRow(6, "Market Change Stable", marketChangeStableColorLabel, new MarketColorListener(this));
		addRow(7, "Market Foreground", marketForegroundColorLabel, new MarketForegroundColorListener(this));
		addRow(8, "Row Selection", rowSelectionColorLabel, new RowColorListener(this));
	}

	private void addRow(int row, String text, JLabel swatch, ActionListener listener) {
		JLabel keyLabel = new JLabel(text);
		keyLabel.setBounds(new Rectangle(10, 8 + row * 28, 175, 21));
		swatch.setOpaque(true);
		swatch.setBackground(TradeClient.color(text.replace(" ", "") + "Color"));
		swatch.setBorder(BorderFactory.createLineBorder(Color.black));
		swatch.setBounds(new Rectangle(190, 8 + row * 28, 40, 21));
		JButton button = new JButton("Change");
		button.setBounds(new Rectangle(240, 8 + row * 28, 100, 21));
		button.addActionListener(listener);
		this.getContentPane().add(keyLabel, null);
		this.getContentPane().add(swatch, null);
		this.getContentPane().add(button, null);
	}

	/**
	 * Shows the chooser (modal) over the main window.
	 */
	void showDialog(ColorChooserDialog dialog) {
		dialog.pack();
		dialog.setLocationRelativeTo(parentFrame);
		dialog.setVisible(true);
	}

	/**
	 * Lets the user choose the market change colour
	 **/
	static final class MarketChangePlusColorListener implements ActionListener {
	    private ColorSettingsWindow owner;

	    MarketChangePlusColorListener(ColorSettingsWindow host) {
	        owner = host;
	    }

	    /**
	     * Each action builds a new dialog on the host's parent frame and its plus swatch, passing
	     * the name MarketChangePlusColor.
	     */
	    @Override
	    public final void actionPerformed(final ActionEvent event) {
	        // user requested to choose the market change colour
	        owner.showDialog(new ColorChooserDialog(owner.parentFrame,owner.marketChangePlusColorLabel, "MarketChangePlusColor", true));
	    }
	}
}
