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
            final JInternalFrame[] array = client.desktop.getAllFrames();
            final int n = client.getWidth();
            // For example, a width of 900 with 3 frames gives 300x300 squares at x = 0, 300 and
            // 600. With no frames the division throws, and the catch leaves the layout unchanged.
            final int n2 = n / (array.length);
            // frames are laid side by side as squares of equal width
            for (int i = 0; i < array.length; ++i) {
                array[i].setBounds(n2 * i, 0, n2, n2);
            }
        } catch (Exception ex) {}
    }
}
