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
        TradeClient client;
        TradeClient client2 = client = this.client;
        try {
            JInternalFrame[] allFrames;
            final JInternalFrame[] array = allFrames = client2.desktop.getAllFrames();
            final int n = client2.getWidth();
            client2.getHeight();
            // For example, a width of 900 with 3 frames gives 300x300 squares at x = 0, 300 and
            // 600. With no frames the division throws, and the catch leaves the layout unchanged.
            final int n2 = n / (allFrames.length);
            // frames are laid side by side as squares of equal width
            for (int i = 0; i < array.length; ++i) {
                array[i].setBounds(n2 * i, 0, n2, n2);
            }
        } catch (Exception ex) {}
    }
}
