package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Closes the owning dialog when Escape is pressed.
 */
final class EscapeKeyListener
    extends KeyAdapter
{
    private DialogWindow window;

    EscapeKeyListener(DialogWindow window)
    { this.window = window; }

    public final void keyPressed(KeyEvent event)
    { DialogWindow _window = window;
        // Hides rather than disposes, so the dialog can be shown again later.
        if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
            _window.setVisible(false);
    }

    public final void keyReleased(KeyEvent event)
    {

    }

    public final void keyTyped(KeyEvent event)
    { DialogWindow _window = window;
        if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
            _window.setVisible(false);
    }
}
