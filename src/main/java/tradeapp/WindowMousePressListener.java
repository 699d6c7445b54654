package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards only mouse presses to the window; other mouse events are ignored.
 */
final class WindowMousePressListener
    extends MouseAdapter
{
    private MainWindow window;

    WindowMousePressListener(final MainWindow window)
    { this.window = window; }

    public final void mousePressed(MouseEvent e)
    { window.handleMousePressed(e); }
}
