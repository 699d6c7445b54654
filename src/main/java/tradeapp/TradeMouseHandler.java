package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Handles the mouse events its adapters pass on (TradeMouseAdapter, WindowMousePressListener,
 * TableMouseAdapter, HeaderSortMouseListener).
 */
abstract class TradeMouseHandler {

    abstract void handleMouse(MouseEvent event);

static final class HeaderSortMouseListener
    extends MouseAdapter {
  private TradeMouseHandler handler;

  HeaderSortMouseListener( TradeMouseHandler handler ) {
    this.handler = handler;
  }

    @Override
    public final void mouseClicked(MouseEvent e) {
        // passes every click on unfiltered, whatever button or click count
        handler.handleMouse(e);
    }
}
}
