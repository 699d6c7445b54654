/*
 * Each time focus arrives, selects the frame's amount field text from position 0 to 10, so typing
 * overwrites it.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AmountFocusListener
    extends FocusAdapter {
  
  private AmountEntryWindow frame;
  
  AmountFocusListener(final AmountEntryWindow frame) {
    super();
    this.frame = frame;
  }
  
  public final void focusGained(FocusEvent evt) {
    frame.amountField.setSelectionStart(0);
    frame.amountField.setSelectionEnd(10);
  }
  
}
