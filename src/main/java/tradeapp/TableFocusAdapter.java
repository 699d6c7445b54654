/*
 * When the component it listens to gains focus, focus passes on to the owning TablePanel's pane.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class TableFocusAdapter
        extends FocusAdapter {

    private TablePanel owner;

    TableFocusAdapter(final TablePanel panel) {
        super();
        owner = panel;
    }

    /**
     * 在组件收到焦点时调用。
     */
    @Override
    public final void focusGained(final FocusEvent ef) {
        // The gained focus is not kept here; owner must be non-null.
        owner.pane.requestFocus();
    }
}
