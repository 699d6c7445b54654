package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** Handles focus being gained by passing focus on to the owner's withdrawal amount field
  */
final class TradeFocusAdapter extends FocusAdapter {
	/**
	 * The host's withdrawalAmountField is read at each focus gain, so it must be set before any
	 * focus event arrives.
	 */
	private WithdrawalRequestFrame owner;

    /** creates a focus listener from owning host
      * @param host which owns this listener
      */
    TradeFocusAdapter(WithdrawalRequestFrame host) {
		owner = host;
	}

    /** called by event dispatch thread on focus gained event
     * @param event FocusEvent
     */
	@Override
	public final void focusGained(final FocusEvent event) {
	    // hand focus on to the input field
        owner.withdrawalAmountField.requestFocus();
	}
  }
