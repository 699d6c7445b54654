package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// key listener for a table with no owner; key presses are ignored
final class EmptyKeyListener extends KeyAdapter {

    public final void keyPressed(KeyEvent ke) {}
}
