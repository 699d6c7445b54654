package tradeapp;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Keeps the Price History table's margins of the 420x500 layout when the window is resized.
 */
final class FrameComponentListener extends ComponentAdapter
{
    private PriceHistoryFrame frame;

    FrameComponentListener(PriceHistoryFrame frame)
    {
        this.frame = frame;
    }

    @Override
    public final void componentResized(ComponentEvent event)
    {
        frame.historyTable.setSize(frame.getWidth() - 43, frame.getHeight() - 81);
    }
}
