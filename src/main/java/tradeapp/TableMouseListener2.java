package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicks on the sell table of the Market By Order window.
 */
final class TableMouseListener2 extends MouseAdapter {

    private MarketByOrderFrame frame;

    TableMouseListener2(MarketByOrderFrame frame) {
        this.frame = frame;
    }

    public final void mouseClicked(MouseEvent e) {
        frame.sellTableMouseClicked(e);
    }
}
