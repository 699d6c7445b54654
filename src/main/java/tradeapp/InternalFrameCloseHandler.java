/*
 * Calls the trade frame's refresh when an internal frame starts closing, before its default close
 * operation runs.
 */
package tradeapp;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

final class InternalFrameCloseHandler
    extends InternalFrameAdapter 
{

    private TradeFrame frame;

    InternalFrameCloseHandler(TradeFrame frame)
    {
        this.frame = frame;
    }

    @Override
    public final void internalFrameClosing(InternalFrameEvent event)
    {
        frame.refresh();
    }
}
