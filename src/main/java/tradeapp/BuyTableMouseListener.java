package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicks on the buy table of the Market By Order window.
 */
final class BuyTableMouseListener extends MouseAdapter {

    private MarketByOrderFrame frame;

    BuyTableMouseListener(MarketByOrderFrame frame) {
        this.frame = frame;
    }

    public final void mouseClicked(MouseEvent e) {
        frame.buyTableMouseClicked(e);
    }
}
