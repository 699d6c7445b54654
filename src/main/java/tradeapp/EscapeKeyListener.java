/*
 * Key listener that hides its dialog window when the Escape key is pressed; the window is made
 * invisible, not disposed.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EscapeKeyListener
    extends KeyAdapter
{
    private DialogWindow window;

    EscapeKeyListener(DialogWindow window)
    { this.window = window; }

    public final void keyPressed(KeyEvent event)
    {
        // The press event carries the virtual key code, so Escape hides the window as soon as the
        // key goes down.
        if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
            window.setVisible(false);
    }

    public final void keyReleased(KeyEvent event)
    {

    }

    public final void keyTyped(KeyEvent event)
    {
        if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
            window.setVisible(false);
    }
}
