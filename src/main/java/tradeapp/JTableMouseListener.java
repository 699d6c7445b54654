package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// mouse listener for a JTableComponent; clicks and presses are currently ignored
final class JTableMouseListener extends MouseAdapter {

    private JTableComponent component;

    JTableMouseListener(JTableComponent ref) {
        this.component = ref;
    }

    // when the mouse is clicked and unpressed
    public final void mouseClicked(MouseEvent m) {}
    // when the mouse is first pressed
    public final void mousePressed(MouseEvent m) {}
}
