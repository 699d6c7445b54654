package tradeapp;

import java.awt.event.KeyEvent;

/**
 * Processes the key presses KeyForwardListener passes on. Its refresh and reload are the main
 * window's (ReloadListener); nothing shows what its key processing does, so it is left to the
 * class that extends it.
 */
abstract class TradeController {

    abstract void processKey(KeyEvent event);
}
