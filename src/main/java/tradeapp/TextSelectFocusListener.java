package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Ignores which component gained focus; the selection is always applied to the owner's inputField.
 */
final class TextSelectFocusListener extends FocusAdapter {
  private EntryPanel owner;
  
  TextSelectFocusListener(EntryPanel owner) {
    this.owner = owner;
  }
  
  @Override
  public final void focusGained(FocusEvent event) {
    // select the first ten characters of the field when it gains focus
    owner.inputField.setSelectionStart(0);
    owner.inputField.setSelectionEnd(10);
  }
}
