package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelListener
    implements ActionListener {

    private OrderPanel panel;

    PanelListener(OrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
