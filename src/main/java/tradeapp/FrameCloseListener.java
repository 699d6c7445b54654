package tradeapp;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

final class FrameCloseListener extends InternalFrameAdapter
{
    private TradeWindow outer;

    public final void internalFrameClosing(InternalFrameEvent e)
    {
        outer.onClosing();
    }

    FrameCloseListener(TradeWindow frame)
    {
        super();
        outer = frame;
    }
}
