package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes gained focus on to the target's focus component.
 */
final class ForwardFocusListener
    extends FocusAdapter {

    private FocusTarget target;

    ForwardFocusListener(
            FocusTarget target) {
        this.target = target;
    }

    @Override
    public final void focusGained(
            FocusEvent evt) {
        // The focus component is read from the target at event time, not at construction.
        target.focusComponent.requestFocus();
    }
}
