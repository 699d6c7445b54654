package tradeapp;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * The candle chart of a price history. Each candle row is the wire order of the HGRAPH reply:
 * date, high, low, open, close, volume. Candles are scaled from the lowest low to the highest high;
 * each is range * 8 pixels wide, and when they do not all fit the latest ones are shown. Lines the
 * user drags with the mouse are kept in pointsByKey and drawn over the candles.
 */
final class GraphHistroy extends JPanel
{
    Point pressPoint;
    Point releasePoint;
    Point lastPoint;
    Hashtable<String, Point[]> pointsByKey = new Hashtable<String, Point[]>();
    int pointCount;
    float[][] hitBoxes;
    String[][] candles;
    int range = 1;

    GraphHistroy(String[][] candles)
    {
        this.candles = candles;
        setBackground(Color.black);
        setToolTipText("");
        addMouseListener(new GraphMouseListener(this));
        addMouseMotionListener(new GraphMouseMotionHandler(this));
    }

    @Override
    public void paint(Graphics g)
    {
        int width = getWidth();
        int height = getHeight();
        g.setColor(getBackground());
        g.fillRect(0, 0, width, height);

        float[][] boxes = new float[candles.length][];
        if (candles.length > 0)
        {
            float max = Float.parseFloat(candles[0][1]);
            float min = Float.parseFloat(candles[0][2]);
            for (int i = 1; i < candles.length; i++)
            {
                max = Math.max(max, Float.parseFloat(candles[i][1]));
                min = Math.min(min, Float.parseFloat(candles[i][2]));
            }
            float span = max - min;
            if (span == 0)
            {
                span = 1;
            }
            float scale = (height - 20) / span;
            int step = 8 * range;
            // Left-aligned when all fit, else right-aligned so the latest candles show.
            int x = Math.min(10, width - 10 - candles.length * step);
            for (int i = 0; i < candles.length; i++, x += step)
            {
                float high = Float.parseFloat(candles[i][1]);
                float low = Float.parseFloat(candles[i][2]);
                float open = Float.parseFloat(candles[i][3]);
                float close = Float.parseFloat(candles[i][4]);
                int top = 10 + (int) ((max - high) * scale);
                int bottom = 10 + (int) ((max - low) * scale);
                int bodyTop = 10 + (int) ((max - Math.max(open, close)) * scale);
                int bodyBottom = 10 + (int) ((max - Math.min(open, close)) * scale);
                int center = x + step / 2;
                g.setColor(close >= open ? Color.green : Color.red);
                g.drawLine(center, top, center, bottom);
                g.fillRect(x + 1, bodyTop, step - 2, Math.max(1, bodyBottom - bodyTop));
                boxes[i] = new float[] {x, top, x + step, bottom};
            }
            g.setColor(Color.white);
            g.drawString(Vtrade.formatPrice(max), 2, 12);
            g.drawString(Vtrade.formatPrice(min), 2, height - 2);
        }
        hitBoxes = boxes;

        g.setColor(Color.yellow);
        for (Enumeration<Point[]> e = pointsByKey.elements(); e.hasMoreElements();)
        {
            Point[] line = e.nextElement();
            g.drawLine(line[0].x, line[0].y, line[1].x, line[1].y);
        }
        if (pressPoint != null && lastPoint != null)
        {
            g.drawLine(pressPoint.x, pressPoint.y, lastPoint.x, lastPoint.y);
        }
    }
}
