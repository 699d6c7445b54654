package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {

   private TradePanel panel;

   RefreshListener(TradePanel panel) {
      this.panel = panel;
   }

   // implements interface
   @Override
   public final void actionPerformed(ActionEvent e) {
      TradePanel panel = this.panel;
      // Any action event, whatever its source or command, triggers a full panel refresh.
      panel.refresh();
   }
}
