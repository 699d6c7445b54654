/*
 * Forwards each action event to its filter panel's applyFilter method, without looking at the
 * event's source or details.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyFilterListener implements ActionListener {
  private FilterPanel owner;
  
  ApplyFilterListener(FilterPanel owner) {
    this.owner = owner;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event) {
    this.owner.applyFilter();
  }
}
