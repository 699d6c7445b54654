package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Both hover handlers do nothing, so attaching this adds no hover behaviour.
 */
final class HeaderSortMouseListener extends MouseAdapter {
    @Override
    public final void mouseEntered(MouseEvent mouseevent) {
    }

    @Override
    public final void mouseExited(MouseEvent mouseevent) {
        
    }

    HeaderSortMouseListener(HoverPanel hoverpanel) {
        component = hoverpanel;
    }

    private HoverPanel component;
}
