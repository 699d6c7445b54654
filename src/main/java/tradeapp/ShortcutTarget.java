package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * A view that handles the key presses its key listeners pass on (KeyShortcutHandler, its
 * KeyForwardListener).
 */
abstract class ShortcutTarget {

    abstract void handleKeyPressed(KeyEvent event);

/**
 * Forwards every key press to the view unfiltered; key releases and typed keys are ignored.
 */
static final class KeyForwardListener
        extends KeyAdapter {
    private ShortcutTarget target;

    KeyForwardListener(ShortcutTarget target) {
        this.target = target;
    }

    @Override
    public final void keyPressed(KeyEvent event) {
        target.handleKeyPressed(event);
    }
}
}
