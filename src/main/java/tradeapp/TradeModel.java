package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The session model of the main window: its rows are refreshed on an action (its
 * RefreshActionListener) and the Exit of ExitListener saves, closes and stops it. Nothing of the
 * program is one.
 */
abstract class TradeModel {

    abstract void refreshRows();

    abstract void saveTrades();

    abstract void closeSessions();

    abstract void flushLogs();

    abstract void stopTimers();

/**
 * 
 *  Refreshes the model when an action is performed.
 */

static final class RefreshActionListener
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
}
