/*
 * Copies the range box's selection into the graph's range and repaints the graph.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionRepaintListener implements ActionListener {
    private GraphHistoryView owner;

    SelectionRepaintListener(GraphHistoryView view) {
        this.owner = view;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // The range is one-based, so index 0 gives 1.
        owner.graph.range = owner.rangeBox.getSelectedIndex() + 1;
        owner.graph.repaint();
    }
}
