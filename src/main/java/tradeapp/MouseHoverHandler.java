package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A MouseListener implementation for the view's components.
 * Entering and exiting a component currently does nothing.
 */
final class MouseHoverHandler extends MouseAdapter {

    private TradeView view;

    /**
     * Constructs a handler object for the given view.
     */
    MouseHoverHandler(TradeView view) {
        this.view = view;
    }

    /**
     * Both overrides are empty, so hovering changes nothing; other mouse events keep
     * MouseAdapter's no-op defaults.
     */
    @Override
    public final void mouseEntered(MouseEvent e) {
    }

    @Override
    public final void mouseExited(MouseEvent e) {
    }
}
