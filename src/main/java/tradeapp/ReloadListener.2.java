package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener
        implements ActionListener {
    private RefreshablePanel target;

    ReloadListener(RefreshablePanel target) {
        this.target = target;
    }

    /**
     * Every action event causes a refresh; event details are never read.
     */
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        this.target.refresh();
    }
}
