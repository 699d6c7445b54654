package tradeapp;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CashWithdrawalAction implements ActionListener
{
	private TradeClient client;
	
	CashWithdrawalAction(TradeClient client) {
		this.client = client;
	}	
	
	/**
	 * Displays the "Cash Withdrawal Request" window if it is not already open
	 * and then sends the H0 request for the cash code.
	 */
    @Override
    public final void actionPerformed (ActionEvent event) {
        
        // The H0 request goes out only when the window is newly opened, never on repeat clicks.
        if (!client.isWindowOpen("Cash Withdrawal Request")) {
            WithdrawalRequestFrame f = new WithdrawalRequestFrame(client);
            client.desktop.add(f);                
			f.setBounds(new Rectangle(150, 150, 280, 225));
            f.toFront();
	        f.grabFocus();
            try {f.setSelected(true);} catch (Exception e) {}
        
            // Only sent when the status is "N" or "C" and a cash code is set
            try {
                if ((TradeClient.userType.equals("N") || TradeClient.userType.equals("C")) 
                   && (!TradeClient.accountCode.equalsIgnoreCase(""))) {
					// For example, a cash code of "ABC" gives "H0|ABC".
					String sRequestCode = "H0|" + TradeClient.accountCode;
		            TradeClient.output.writeUTF(TradeClient.encoder.encrypt(sRequestCode));
                }

            }
            catch (Exception e) {
            }                
        }
    }
	
}
