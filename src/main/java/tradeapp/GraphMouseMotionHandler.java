/*
 * Shows a tooltip for the candle under the mouse and records drag positions so the history graph
 * can redraw.
 */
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
        // The tooltip is cleared first, so moving off every hit box leaves no tooltip.
        graph.setToolTipText("");
        if (graph.hitBoxes != null) {
            for (int i = 0; i
                     < graph.hitBoxes.length; i++) {
                // Each hit box row holds left, top, right and bottom, and x gets five pixels of
                // slack on each side: a box from 100 to 110 accepts x from 95 to 115.
                if (event.getX() >= graph.hitBoxes[i][0] - 5.0F &&
                    event.getY() >= graph.hitBoxes[i][1] &&
                    event.getX() <= graph.hitBoxes[i][2] + 5.0F &&
                    event.getY() <= graph.hitBoxes[i][3]) {
                    // Hit box i and candle row i describe the same candle: column 0 is printed
                    // first, then columns 3, 1, 2 and 4 as Open, High, Low and Close, and column 5
                    // as the formatted volume.
                    graph.setToolTipText
                        (new StringBuilder
                            (String.valueOf(graph.candles[i][0]))
                            .append("  Open: ")
                            .append(graph.candles[i][3])
                            .append("  High: ")
                            .append(graph.candles[i][1])
                            .append("  Low: ")
                            .append(graph.candles[i][2])
                            .append("  Close: ")
                            .append(graph.candles[i][4])
                            .append("  Volume: ")
                            .append(Vtrade.formatVolume(new Double
                                (graph.candles[i][5])
                            .doubleValue()))
                            .toString());
                    // The first matching box wins, so where boxes overlap the earlier candle is
                    // shown.
                    return;
                }
            }
            return;
        }
    }

    @Override
    public final void mouseDragged(MouseEvent event)
    {
        // Only the latest drag point is kept; repaint then redraws the graph.
        graph.lastPoint = event.getPoint();
        graph.repaint();
    }
}
