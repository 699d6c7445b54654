/*
 * Copies the lock check box state into the shared Vtrade.lockEnabled flag and writes "1" or "0"
 * under "Lock.inf" through TradeClient.writeProperty.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LockToggleListener implements ActionListener 
{
    private TradeClient client;

    LockToggleListener(TradeClient tradeClient)
    {
        this.client = tradeClient;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        if (this.client.lockCheckBox.isSelected()) 
        {
            Vtrade.lockEnabled = true;
            TradeClient.writeProperty("Lock.inf", "1");
            return;
        } 
        Vtrade.lockEnabled = false;
        TradeClient.writeProperty("Lock.inf", "0");
    }
}
