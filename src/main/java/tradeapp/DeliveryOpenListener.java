/*
 * Opens the Delivery window on the client's desktop when an action fires, unless the client
 * already reports one open. It then brings the new frame forward and tries to select it. For user
 * types N or C it sends the request "M0|" plus the account code, passed through
 * TradeClient.encoder, on the client's output stream.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeliveryOpenListener implements ActionListener
    {
        private TradeClient client;

                DeliveryOpenListener(TradeClient client)
                {
                        this.client=client;
                }

                @Override
                public final void actionPerformed(ActionEvent event)
                {
                        // Returning early keeps repeated triggers from stacking duplicate Delivery
                        // frames.
                        if(client.isWindowOpen("Delivery"))return;
                        DeliveryFrame mdf = new DeliveryFrame(client);
            client.desktop.add(mdf);
                        mdf.toFront();
                        mdf.grabFocus();
                        try
            {
                        // Any exception from selecting is swallowed, so the frame stays on the
                        // desktop either way.
                        mdf.setSelected(true);
            }catch(Exception e){}

            try
            {
                        // Only N and C users send the request, and any failure while encoding or
                        // writing is silently dropped.
                        if( (TradeClient.userType.equals("N")) || (TradeClient.userType.equals("C")))
                        {
                           String rs="M0|"+TradeClient.accountCode;
                           TradeClient.output.writeUTF(TradeClient.encoder.encrypt(rs));
                        }
            }
            catch(Exception e)
            {
            }

                }
    }
