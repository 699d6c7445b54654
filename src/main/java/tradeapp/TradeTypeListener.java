package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradeTypeListener implements ActionListener {

   private TradeForm form;

   TradeTypeListener(TradeForm form) {
      this.form = form;
   }

   // implements interface
   @Override
   public final void actionPerformed(ActionEvent e) {
      TradeForm form = this.form;
      try {
         // a value other than "MKT" must parse as a number
         if (!form.marketField.getText().equalsIgnoreCase("MKT")) {
            // Parsed only to validate; the result is discarded, and a non-numeric value throws,
            // which jumps to the fallback below.
            new Double(form.marketField.getText().trim());
         }
      }
      catch (Exception e2) {
         // not a valid price: fall back to the field matching the trade side
         if (form.sideBox.getSelectedItem().equals("BUY") || form.sideBox.getSelectedItem().equals("LBUY")) {
            form.marketField.setText(form.quantityField.getText().trim());
         }
         else if (form.sideBox.getSelectedItem().equals("SELL") || form.sideBox.getSelectedItem().equals("SHORT")) {
            form.marketField.setText(form.priceField.getText().trim());
         }
      }
      // Focus moves on only when the form passes validation; otherwise it stays where it was.
      if (form.isValid()) {
         form.focusField.grabFocus();
      }
   }
}
