/*
 * Forwards keyboard focus from whichever component it listens to onto the owning TablePanel's
 * pane.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PaneFocusAdapter
        extends FocusAdapter {

    private TablePanel owner;

    PaneFocusAdapter(final TablePanel tablePane) {
        super();
        owner = tablePane;
    }

    /**
     * 在组件收到焦点时调用。
     */
    @Override
    public final void focusGained(final FocusEvent ef) {
        // Dereferences owner, so it must be constructed with a non-null panel.
        owner.pane.requestFocus();
    }
}
