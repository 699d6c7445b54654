package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class ScrollOptionListener enables the scrolling option.
 */
final class ScrollOptionListener implements ActionListener
{
	private TradeClient holder;

	ScrollOptionListener(TradeClient holder)
	{
		this.holder = holder;
	}


/**
 * On action enables the scrolling option
 */	
	public final void actionPerformed(ActionEvent e)
	{
		final ScrollOptionListener l = this;
        	final ScrollOptionListener l1 = l;

		// Only a checked box sets the flag and stores "1"; an unchecked box leaves both as they
		// were.
		if((l1.holder).scrollOnBox.isSelected())
		{
				(l1.holder).scrollEnabled = true;
				// The off box is always cleared and the on box forced checked, so this action
				// cannot untick scrolling.
				TradeClient.writeProperty("Scroll.inf", "1");
		}
		((l1.holder).scrollBox).setSelected(false);
		((l1.holder).scrollOnBox).setSelected(true);
	}
}
