package tradeapp;

import java.awt.event.KeyEvent;

/**
 * Processes the key presses KeyForwardListener passes on.
 */
abstract class TradeController {

    abstract void processKey(KeyEvent event);
}
