/*
 * On an action, moves keyboard focus to the table panel's header field, but only while the panel
 * reports a selection.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FocusTableListener implements ActionListener {
  private TablePanel owner;
  
  FocusTableListener(TablePanel owner) {
    this.owner = owner;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event) {
    if (owner.hasSelection())
      owner.headerField.grabFocus(); 
  }
}
