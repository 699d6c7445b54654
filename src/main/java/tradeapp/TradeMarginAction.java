/*
 * Opens the Trade & Margin Equation window on the client's desktop, placed by a shared bounds
 * constant.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradeMarginAction implements ActionListener
{
	private TradeClient client;
	
	TradeMarginAction(TradeClient client) {
		this.client = client;
	}
	
	/**
	 * Displays the "Trade & Margin Equation" window if it is not already open.
	 */
    @Override
    public final void actionPerformed (ActionEvent event) {
        
        // If a window with this title is already open, nothing happens, so repeated events never
        // create duplicates.
        if (!client.isWindowOpen("Trade & Margin Equation")) {
            TradeAndMarginEquationFrame f = new TradeAndMarginEquationFrame(client);
            client.desktop.add(f);                
			f.setBounds(TradeClient.TRADE_MARGIN_BOUNDS);
            f.toFront();
	        f.grabFocus();
            // A failed selection is swallowed, leaving the new window shown but possibly
            // unselected.
            try {f.setSelected(true);} catch (Exception e) {}
        }
        
    }	
	
}
