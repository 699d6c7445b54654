/*
 * A mouse adapter that overrides no handlers and does not keep its TradeWindow argument.
 */
package tradeapp;

import java.awt.event.MouseAdapter;

final class TradeMouseListener extends MouseAdapter {

	TradeMouseListener(TradeWindow view) {
	}

}
