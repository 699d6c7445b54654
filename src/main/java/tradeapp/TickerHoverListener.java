package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// when the mouse enters and exits the ticker we have a listener to indicate that the mouse has hovered over the ticker
final class TickerHoverListener extends MouseAdapter {

    private TickerPanel panel;

    /**
     * Both handlers write the hovered flag of the panel given here, so it must not be null.
     */
    TickerHoverListener(TickerPanel panel) {
        this.panel = panel;
    }

    // if the mouse has entered the ticker indicate such by setting the hovered flag
    public final void mouseEntered(MouseEvent me) {
        // The flag is set only on enter and cleared only on exit.
        panel.paused = true;
    }

    // if the mouse has exited the ticker indicate such by clearing the hovered flag
    public final void mouseExited(MouseEvent me) {
        panel.paused = false;
    }
}
