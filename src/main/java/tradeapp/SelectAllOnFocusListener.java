package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SelectAllOnFocusListener extends FocusAdapter {

  private TextInputPanel field;

  SelectAllOnFocusListener(TextInputPanel field) {
    this.field = field;
  }

  @Override
  public final void focusGained(FocusEvent e) {
    field.inputField.setSelectionStart(0);
    // The selection is fixed at positions 0 to 10, not the text's actual length.
    field.inputField.setSelectionEnd(10);
  }
}
