package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards every key press to the view unfiltered; key releases and typed keys are ignored.
 */
final class KeyForwardListener
        extends KeyAdapter {
    private KeyHandlingView target;

    KeyForwardListener(KeyHandlingView target) {
        this.target = target;
    }

    @Override
    public final void keyPressed(KeyEvent event) {
        KeyHandlingView target = this.target;
        target.handleKeyPressed(event);
    }
}
