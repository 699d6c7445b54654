package tradeapp;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderActionListener implements ActionListener {
   private TradeClient client;
   
   OrderActionListener(TradeClient client) {
      this.client=client;
   }
   
   @Override
   public final void actionPerformed(ActionEvent e) {
      TradeClient dis=client;
      // Nothing happens without a selected record, or when that record is no longer open.
      if (dis.selectedRecord==null || !dis.selectedRecord.open) return;
      OrderControl ord;
      // Reuses whichever order window is already open, checked in this fixed title order, and
      // opens a new one only when none is found.
      if ((ord=(OrderControl)dis.findControl("Buy Order"))==null)
          ord=(OrderControl)dis.findControl("Sell Order");
      if (ord==null)
          ord=(OrderControl)dis.findControl("Change former order (not recommended)");
      if (ord==null)
          ord=(OrderControl)dis.findControl("Cancel order");
      if (ord==null) {
          if (dis.selectedRecord.side.equalsIgnoreCase("BUY") ) {
            dis.changeOrder(dis.selectedRecord.side,dis.selectedRecord.orderId);
            ord=(OrderControl)dis.findControl("Buy Order");
          }
          else if (dis.selectedRecord.side.equalsIgnoreCase("SELL")) {
            dis.changeSellOrder(dis.selectedRecord.side,dis.selectedRecord.orderId);
            ord=(OrderControl)dis.findControl("Sell Order");
          }
      }
      else {
        // An existing window only gets its side switched; a window opened above is created from
        // the record's side and order id.
        if (dis.selectedRecord.side.equalsIgnoreCase("buy")) {
            ord.sideBox.setSelectedItem("BUY");
        }
        else {
            ord.sideBox.setSelectedItem("SELL");
        }
      }
    // Selection failures are ignored so the form is still filled.
    try {
        ord.setSelected(true);
    } catch (Exception ex) {}
      TradeRecord rec=dis.selectedRecord;
      ord.actionBox.setSelectedItem("CANCEL");
    ord.setTitle("Cancel order");
    ord.form.setBackground(new Color(255,255,255));
    // Side, action and account are disabled once action is CANCEL.
    ord.sideBox.setEnabled(false);
    ord.actionBox.setEnabled(false);
    ord.accountBox.setEnabled(false);
    ord.symbolField.setText(rec.symbol);
    ord.quantityField.setText(rec.quantity);
    ord.priceField.setText(rec.price);
    ord.accountField.setText(rec.account);
    ord.commentField.setText(rec.comment);
    ord.toFront();
    try{
      ord.setSelected(true);
      ord.commentField.grabFocus();
      }
    catch (Exception ex2) {}
    MarketWatch mw;
    if ((mw=(MarketWatch)dis.findControl("Market Watch"))!=null)
       mw.dividerLocation=0;
    ord.refresh();
   }
}
