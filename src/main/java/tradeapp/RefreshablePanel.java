package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A panel that is refreshed on an action (ReloadListener). No panel of the program extends it; the
 * one that does says what refresh does.
 */
abstract class RefreshablePanel {

    abstract void refresh();

static final class ReloadListener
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
}
