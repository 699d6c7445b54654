package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Moves focus from the form to its focusTarget, which must be non-null whenever focus arrives.
 */
final class TargetFocusListener
        extends FocusAdapter {
    private FocusForwardingForm target;

    TargetFocusListener(FocusForwardingForm target) {
        this.target = target;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        // Hand the focus on to the form's designated input component
        target.focusTarget.requestFocus();
    }
}
