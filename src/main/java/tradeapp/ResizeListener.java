package tradeapp;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ResizeListener extends ComponentAdapter
{

    @Override
    public final void componentResized(ComponentEvent componentevent)
    {
        TradeFrame tradeframe = frame;
        Rectangle rectangle = tradeframe.getBounds();
        // Position and width stay fixed and only the height follows the frame, e.g. a 700-high
        // frame gives 340.
        tradeframe.content.setBounds(new Rectangle(13, 321, 612, rectangle.height - 360));
    }

    ResizeListener(TradeFrame tradeframe)
    {
        super();
        frame = tradeframe;
    }

    private TradeFrame frame;
}
