/*
 * Tiles the client desktop's internal frames in one row, sized from the client window's width.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;

final class TileFramesListener implements ActionListener {
    
    private TradeClient client;
    
    TileFramesListener(TradeClient client) {
        this.client = client;
    }
    
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        try {
            final JInternalFrame[] frames = client.desktop.getAllFrames();
            final int width = client.getWidth();
            // E.g. width 900 over 3 frames gives side 300 at x 0, 300, 600; zero frames throws
            // ArithmeticException, which the empty catch swallows.
            final int side = width / (frames.length);
            // frames are laid side by side as squares of equal width
            for (int i = 0; i < frames.length; ++i) {
                frames[i].setBounds(side * i, 0, side, side);
            }
        } catch (Exception ex) {}
    }
}
