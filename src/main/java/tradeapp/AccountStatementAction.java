/*
 * Opens one Account Statement internal frame on the client's desktop and, for user types N or C
 * with a non-empty account code, writes an encrypted F0 request carrying that code to the shared
 * output stream.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AccountStatementAction implements ActionListener
{
        private TradeClient client;
    
        AccountStatementAction(TradeClient client)
        {this.client=client;}

        public final void actionPerformed(ActionEvent event)
        {
            // The title check prevents a second Account Statement frame, and nothing is sent then
            // either.
            if (!client.isWindowOpen("Account Statement"))
            {
                AccountStatementFrame frame = new AccountStatementFrame(client);
                client.desktop.add(frame);
                frame.toFront();
                frame.grabFocus();
                try {
                    frame.setSelected(true);
                } catch(Exception ee) { }
                try { frame.setSelected(true); } catch(Exception ee) { }
                try
                {
                    // Other user types get the frame without a request; any send failure is
                    // swallowed.
                    if(TradeClient.userType.equals("N")||
                       TradeClient.userType.equals("C"))
                    {
                        if(!TradeClient.accountCode.equalsIgnoreCase(""))
                        {
                            // For an account code ABC12 the plain message is F0|ABC12, encrypted
                            // before writing.
                            final String strMessage = "F0|"+TradeClient.accountCode;
                            TradeClient.output.writeUTF(TradeClient.encoder.encrypt(strMessage));
                        }
                    }
                }
                catch(Exception ee){}
            }
        }
}
