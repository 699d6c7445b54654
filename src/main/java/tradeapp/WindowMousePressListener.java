/*
 * Mouse listener that passes only press events to the handler's handleMouse; other mouse events
 * fall to MouseAdapter's empty methods.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WindowMousePressListener
    extends MouseAdapter
{
    private TradeMouseHandler window;

    WindowMousePressListener(final TradeMouseHandler window)
    { this.window = window; }

    public final void mousePressed(MouseEvent e)
    { window.handleMouse(e); }
}
