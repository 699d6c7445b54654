/*
 * Opens a single Client Detail frame and requests client information for the current account
 * through TradeClient.sendMessage.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClientDetailAction implements ActionListener
{
    private TradeClient client;

    ClientDetailAction(TradeClient client){this.client=client;}

    public final void actionPerformed(ActionEvent event)
    {
        // Nothing is opened or sent while a window with this title exists.
        if (!client.isWindowOpen("Client Detail"))
        {
            ClientDetailFrame frame = new ClientDetailFrame(client);
            client.desktop.add(frame);
            frame.toFront();
            frame.grabFocus();
            try { frame.setSelected(true); } catch(Exception ee) { }
            try
            {
                // The request is framed by ~ and $, e.g. ~CLIENTINFO|ABC12|$.
                final String message = "~CLIENTINFO|"+TradeClient.accountCode+"|$";
                TradeClient.sendMessage(message);
            }
            catch(Exception ee){}
        }
    }
}
