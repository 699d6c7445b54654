/*
 * Opens the Exchange Statistics window on the client's desktop for each action event, but only
 * when no window with that title is already open. Its position and size come from a shared bounds
 * constant.
 */
package tradeapp;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExchangeStatisticsAction implements ActionListener
{
	private TradeClient client;
	
	ExchangeStatisticsAction(TradeClient client) {
		this.client = client;
	}		
	
    @Override
    public final void actionPerformed (ActionEvent event) {

        if (!client.isWindowOpen("Exchange Statistics")) {
            ExchangeStatisticsFrame f = new ExchangeStatisticsFrame(client);
			f.setBounds(TradeClient.EXCHANGE_STATISTICS_BOUNDS);
			// Resizing is limited to between 565 by 180 and 570 by 185.
			f.setMaximumSize(new Dimension(570, 185));
            f.setMinimumSize(new Dimension(565, 180));                
            client.desktop.add(f);
            
            f.toFront();
			f.grabFocus();                    
            // Any exception from selecting the frame is swallowed, so the window stays shown even
            // if it is not selected.
            try {f.setSelected(true);} catch (Exception e){
            }
        }
        
    }
	
}
