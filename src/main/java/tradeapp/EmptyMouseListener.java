package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// mouse listener for a table with no owner; clicks and presses are ignored
final class EmptyMouseListener extends MouseAdapter {

    public final void mouseClicked(MouseEvent m) {}

    public final void mousePressed(MouseEvent m) {}
}
