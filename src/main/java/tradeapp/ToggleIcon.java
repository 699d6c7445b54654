package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * The 11x11 sort arrow of a header cell: direction 1 points up (ascending), 0 points down
 * (descending); a pressed arrow is drawn one pixel lower and darker.
 */
final class ToggleIcon implements Icon {

  private int direction;
  private boolean pressed;

  ToggleIcon(int direction, boolean unused, boolean pressed) {
    this.direction = direction;
    this.pressed = pressed;
  }

  @Override
  public final void paintIcon(Component c, Graphics g, int x, int y) {
    int shift = pressed ? 1 : 0;
    g.setColor(pressed ? Color.darkGray : Color.gray);
    if (direction == 1) {
      g.fillPolygon(new int[]{x + 1, x + 10, x + 5}, new int[]{y + 8 + shift, y + 8 + shift, y + 2 + shift}, 3);
    } else {
      g.fillPolygon(new int[]{x + 1, x + 10, x + 5}, new int[]{y + 2 + shift, y + 2 + shift, y + 8 + shift}, 3);
    }
  }

  @Override
  public final int getIconWidth() {
    return 11;
  }

  @Override
  public final int getIconHeight() {
    return 11;
  }
}
