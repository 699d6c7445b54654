package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 *  Refreshes the model when an action is performed.
 */

final class RefreshActionListener
implements ActionListener
{
    private TradeModel model;

    RefreshActionListener(TradeModel model)
    {
    this.model=model;
    }

    public final void actionPerformed(ActionEvent ae) {
         // Every action refreshes the rows; the event's details are not used.
         this.model.refreshRows();
    }
       
}
