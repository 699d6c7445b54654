package tradeapp;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class GraphMouseMotionHandler 
    extends MouseMotionAdapter 
{
    private GraphHistroy graph;

    GraphMouseMotionHandler(GraphHistroy graph)
    {
        this.graph = graph; 
    }

    @Override
    public final void mouseMoved(MouseEvent event)
    {
        GraphHistroy histroy = this.graph;
        MouseEvent mouseEvent = event;
        GraphHistroy target = histroy;

        // Cleared first, so no tooltip shows over empty space or while hitBoxes is null.
        histroy.setToolTipText("");
        if (target.hitBoxes != null) {
            for (int i = 0; i
                     < target.hitBoxes.length; i++) {
                // Each hitBoxes row is left, top, right, bottom; x is widened 5 each side, y is
                // exact, and the first match wins.
                if (mouseEvent.getX() >= target.hitBoxes[i][0] - 5.0F &&
                    mouseEvent.getY() >= target.hitBoxes[i][1] &&
                    mouseEvent.getX() <= target.hitBoxes[i][2] + 5.0F &&
                    mouseEvent.getY() <= target.hitBoxes[i][3]) {
                    // candles row i pairs with box i; columns are 0 shown first, then 3 open, 1
                    // high, 2 low, 4 close, 5 volume.
                    target.setToolTipText
                        (new StringBuilder
                            (String.valueOf(target.candles[i][0]))
                            .append("  Open: ")
                            .append(target.candles[i][3])
                            .append("  High: ")
                            .append(target.candles[i][1])
                            .append("  Low: ")
                            .append(target.candles[i][2])
                            .append("  Close: ")
                            .append(target.candles[i][4])
                            .append("  Volume: ")
                            .append(Vtrade.formatVolume(new Double
                                (target.candles[i][5])
                            .doubleValue()))
                            .toString());
                    return;
                }
            }
            return;
        }
    }

    @Override
    public final void mouseDragged(MouseEvent event)
    {
        GraphHistroy histroy = this.graph;
        MouseEvent mouseEvent = event;
        GraphHistroy target = histroy;

        histroy.lastPoint = mouseEvent.getPoint();
        target.repaint();
    }
}
