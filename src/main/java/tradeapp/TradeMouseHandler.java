package tradeapp;

import java.awt.event.MouseEvent;

/**
 * Handles the mouse events its adapters pass on (TradeMouseAdapter, WindowMousePressListener,
 * TableMouseAdapter).
 */
abstract class TradeMouseHandler {

    abstract void handleMouse(MouseEvent event);
}
