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
		// Only a checked box sets the flag and stores "1"; an unchecked box leaves both as they
		// were.
		if(holder.scrollOnBox.isSelected())
		{
				holder.scrollEnabled = true;
				// The off box is always cleared and the on box forced checked, so this action
				// cannot untick scrolling.
				TradeClient.writeProperty("Scroll.inf", "1");
		}
		holder.scrollOffBox.setSelected(false);
		holder.scrollOnBox.setSelected(true);
	}
}
