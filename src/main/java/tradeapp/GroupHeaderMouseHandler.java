/*
 * Sends the mouse clicks and presses it receives to two separate header handlers on the table
 * panel; AWT delivers a press before its click, so onHeaderMousePress runs first.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class GroupHeaderMouseHandler
extends MouseAdapter {
    private TablePanel target;

    GroupHeaderMouseHandler(TablePanel target) {
        this.target = target;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        this.target.onHeaderMouseClick(event);
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        this.target.onHeaderMousePress(event);
    }
}
