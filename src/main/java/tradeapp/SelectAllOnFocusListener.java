/*
 * Selects the leading text of the panel's input field whenever that field gains focus.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SelectAllOnFocusListener extends FocusAdapter {

  private TextInputPanel panel;

  SelectAllOnFocusListener(TextInputPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void focusGained(FocusEvent e) {
    panel.inputField.setSelectionStart(0);
    // The end is clamped to the text length, so text shorter than ten characters is selected
    // whole.
    panel.inputField.setSelectionEnd(10);
  }
}
