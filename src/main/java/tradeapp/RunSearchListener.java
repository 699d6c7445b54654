/*
 * Forwards each action event to the owning symbol-search frame's search method; the event object
 * itself is never inspected.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunSearchListener implements ActionListener {
  private SearchSymbolFrame owner;
  
  RunSearchListener(SearchSymbolFrame owner) {
    this.owner = owner;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event) {
    this.owner.search();
  }
}
