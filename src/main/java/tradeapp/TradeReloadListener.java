package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Handles reload actions by asking the owning TradePanel to refresh
  */
final class TradeReloadListener implements ActionListener {
    private TradePanel owner;

    /** creates a listener for reload events
      * @param panel tradeApp application Panel which owns this listener
     */
    TradeReloadListener(TradePanel panel) {
		owner = panel;
	}

    /** called by eventdispatch thread triggered by reload selection
      * triggers refresh of the owning panel
     */
    @Override
    public final void actionPerformed(final ActionEvent event) {
		// This ends in the same owner.refresh() call as TradeRefreshListener, so reload and
		// refresh share one code path.
		owner.refresh();
	}
  }
