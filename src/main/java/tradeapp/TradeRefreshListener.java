package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Handles refresh actions by asking the owning TradePanel to refresh
  */
final class TradeRefreshListener implements ActionListener {
    private TradePanel owner;

   /** creates a listener for refresh events
     * @param panel the tradePanel which owns this listener
     */
    TradeRefreshListener(TradePanel panel) {
		owner = panel;
	}

    /** called by event dispatch thread on refresh event
      * triggers refresh of the owning panel
      * @param event ActionEvent
      */
    @Override
    public final void actionPerformed(final ActionEvent event) {
		// Nothing checks owner for null, so a listener built with a null panel throws
		// NullPointerException here on its first event.
		owner.refresh();
	}
 }
