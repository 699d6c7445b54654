package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ScrollListener
    implements ActionListener {

    private TradeClient view;

    ScrollListener(TradeClient view) {
        this.view = view;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (view.scrollOffBox.isSelected()) {
            view.scrollEnabled = false;
            TradeClient.writeProperty("Scroll.inf", "0");
        }
        // Runs whether or not scrollOffBox was selected, so scrollOffBox always ends checked and
        // scrollOnBox cleared.
        view.scrollOnBox.setSelected(false);
        view.scrollOffBox.setSelected(true);
    }
}
