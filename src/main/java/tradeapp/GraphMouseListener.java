/*
 * Records each mouse drag on the graph as a press/release point pair, stored on the graph, then
 * repaints it.
 */
package tradeapp;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class GraphMouseListener extends MouseAdapter {
    private GraphHistroy graph;

    GraphMouseListener(GraphHistroy graph) {
        this.graph = graph;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        graph.pressPoint = event.getPoint();
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        graph.releasePoint = event.getPoint();
        Point[] points = new Point[2];
        points[0] = graph.pressPoint;
        points[1] = graph.releasePoint;
        // Post-increment keys a segment by the count before advancing: the first drag goes under
        // "0", the next under "1".
        graph.pointsByKey.put(new StringBuilder().append(graph.pointCount++).toString(), points);
        graph.repaint();
    }
}
