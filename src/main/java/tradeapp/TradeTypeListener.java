package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradeTypeListener implements ActionListener {

   private OrderForm form;

   TradeTypeListener(OrderForm form) {
      this.form = form;
   }

   // implements interface
   @Override
   public final void actionPerformed(ActionEvent e) {
      try {
         // a value other than "MKT" must parse as a number
         if (!form.priceInput.getText().equalsIgnoreCase("MKT")) {
            // Parsed only to validate; the result is discarded, and a non-numeric value throws,
            // which jumps to the fallback below.
            new Double(form.priceInput.getText().trim());
         }
      }
      catch (Exception e2) {
         // not a valid price: fall back to the field matching the trade side
         if (form.sideBox.getSelectedItem().equals("BUY") || form.sideBox.getSelectedItem().equals("LBUY")) {
            form.priceInput.setText(form.stopField.getText().trim());
         }
         else if (form.sideBox.getSelectedItem().equals("SELL") || form.sideBox.getSelectedItem().equals("SHORT")) {
            form.priceInput.setText(form.stopField.getText().trim());
         }
      }
      // Focus moves on only while the form's layout is valid (Component.isValid, not an order
      // check); otherwise it stays where it was.
      if (form.isValid()) {
         form.referenceInput.grabFocus();
      }
   }
}
