package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class HeaderFocusListener extends FocusAdapter {
    private FocusForwardingForm component;
    HeaderFocusListener(FocusForwardingForm component) {
        this.component = component;
    }
    /**
     * Focus never stays on this listener's component; it moves straight to the panel's
     * focusTarget.
     */
    @Override
    public final void focusGained(FocusEvent focusevent) {
        // Hand the focus on to the panel's target component
        component.focusTarget.requestFocus();
    }
}
