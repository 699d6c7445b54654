package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// key listener for a JTableComponent; key presses are currently ignored
final class JTableKeyListener extends KeyAdapter {

    private JTableComponent component; // JTableComponent reference

    JTableKeyListener(JTableComponent ref) {
        this.component = ref;
    }

    // when the key is pressed
    public final void keyPressed(KeyEvent ke) {}
}
