/*
 * Turns every action event it receives into a refresh of the view passed to its constructor.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewRefreshListener implements ActionListener {

   private TradeView view;

   ViewRefreshListener(TradeView view) {
      this.view = view;
   }

   // implements interface
   @Override
   public final void actionPerformed(ActionEvent e) {
      // The event's source and details are ignored.
      view.refresh();
   }
}
