/*
 * Selects the start of the panel's text field on focus.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SelectTextFocusListener extends FocusAdapter {
  private TextInputPanel panel;

  SelectTextFocusListener(final TextInputPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void focusGained(final FocusEvent e) {
    panel.textField.setSelectionStart(0);
    // End offset is fixed at 10, not the text's length.
    panel.textField.setSelectionEnd(10);
  }
}
