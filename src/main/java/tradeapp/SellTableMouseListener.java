package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicks on the sell table of the Market By Order window.
 */
final class SellTableMouseListener extends MouseAdapter {

    private MarketByOrderFrame frame;

    SellTableMouseListener(MarketByOrderFrame frame) {
        this.frame = frame;
    }

    public final void mouseClicked(MouseEvent e) {
        frame.sellTableMouseClicked(e);
    }
}
