/*
 * Forwards the closing event of an internal frame to the TradeWindow given at construction,
 * through its onClosing method.
 */
package tradeapp;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

final class FrameCloseListener extends InternalFrameAdapter
{
    private TradeWindow window;

    public final void internalFrameClosing(InternalFrameEvent e)
    {
        window.onClosing();
    }

    FrameCloseListener(TradeWindow frame)
    {
        super();
        window = frame;
    }
}
