package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SelectTextFocusListener extends FocusAdapter {
  private TextInputPanel inputField;

  SelectTextFocusListener(final TextInputPanel inputField) {
    this.inputField = inputField;
  }

  @Override
  public final void focusGained(final FocusEvent e) {
    inputField.textField.setSelectionStart(0);
    // Selection always ends at index 10, so text longer than ten characters stays partly
    // unselected.
    inputField.textField.setSelectionEnd(10);
  }
}
