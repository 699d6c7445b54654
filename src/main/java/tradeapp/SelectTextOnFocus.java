package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the first ten characters of the target's text component
 * whenever focus is gained.
 */
final class SelectTextOnFocus
    extends FocusAdapter {

    private TablePanel target;

    SelectTextOnFocus(
            TablePanel target) {
        this.target = target;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        // The selection always spans offsets 0 to 10, covering the first ten characters, on each
        // focus gain.
        target.textComponent.setSelectionStart(0);
        target.textComponent.setSelectionEnd(10);
    }
}
