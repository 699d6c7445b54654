package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * A key listener that dispatches keystroke events to a ShortcutTarget.
 */
final class KeyShortcutHandler extends KeyAdapter {

    private ShortcutTarget target;

    /**
     * Constructs a key shortcut handler to dispatch KeyPressed events to
     * a given ShortcutTarget.
     */
    KeyShortcutHandler(ShortcutTarget target) {
        this.target = target;
    }

    @Override
    public final void keyPressed(KeyEvent event) {
        // Only presses are forwarded; typed and released keys keep KeyAdapter's empty defaults,
        // and a null target throws here.
        this.target.handleKeyPressed(event);
    }
}
