package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

final class ColorIcon
       implements Icon {

    private Color  color;
    private int    size;

    //  ICON
    public ColorIcon() {
        // With a null color paintIcon draws nothing, but the icon still takes 11 pixels.
        this(null, 11);
    }

    //  ICON (SIZE IS ALWAYS 11)
    private ColorIcon(Color color, int size) {
        this.color = color;
        this.size  = 11;
    }


    //  PAINT ICON
    public final void paintIcon(Component c, Graphics g, int x, int y) {
        // PAINT IF COLOR
        if (color != null) {

            g.setColor(color);
            // drawRect covers one pixel past its width and height, so size - 1 keeps the outline
            // at exactly 11 by 11.
            g.drawRect(x, y, size - 1, size - 1);
        }
    }

    // GET ICON WIDTH
    public final int getIconWidth() {
        return size;
    }


    // GET ICON HEIGHT
    public final int getIconHeight() {
        return size;
    }
}
