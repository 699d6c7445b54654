/*
 * Sends every mouse click it receives to the table panel's onMouseClick, keeping no state beyond
 * that panel.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class GroupHeaderMouseClickHandler
extends MouseAdapter {
    private TablePanel target;

    GroupHeaderMouseClickHandler(TablePanel target) {
        this.target = target;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        this.target.onMouseClick(event);
    }
}
