/*
 * Action listener whose handler ignores every event, so it adds no behaviour to any component it
 * is registered on.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener {
  private ConfirmPanel owner;
  
  NoOpActionListener(ConfirmPanel owner) {
    this.owner = owner;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event) {}
}
