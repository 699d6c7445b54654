package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class OrderSubmitListener implements ActionListener {
   private OrderForm form;

   OrderSubmitListener(OrderForm f) {
      this.form = f;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      OrderForm f;
      (f = this.form).setEnabled(false);
      if (f.accountInput.getText().trim().toUpperCase().equalsIgnoreCase("")) {
         f.messageField.setText("Invalid Kats or Account #  ");
         f.setEnabled(true);
         f.accountInput.grabFocus();
      } else {
         f.setEnabled(false);
         ClientRecord client;
         // Look up by account code first, then by name, both keyed by the trimmed upper-case
         // input.
         if ((client = (ClientRecord) TradeClient.accountRecords.get(f.accountInput.getText().trim().toUpperCase())) == null) {
            client = (ClientRecord) TradeClient.accountRecordsByName.get(f.accountInput.getText().trim().toUpperCase());
         }

         if (client == null) {
            f.messageField.setText("Dont have rights to place order for this Client.");
            f.setEnabled(true);
         } else if (TradeClient.marketMaker && !client.restricted) {
            f.messageField.setText("Dont have rights to place order for this Client.");
            f.setEnabled(true);
         } else {
            TradeClient.lastAccountCode = f.accountInput.getText().trim().toUpperCase();
            f.setEnabled(false);
            String side = f.sideBox.getSelectedItem().toString();
            String market = f.marketBox.getSelectedItem().toString();
            String orderType = f.orderTypeBox.getSelectedItem().toString();
            String volume = f.volumeInput.getText().trim();
            String symbol = f.symbolInput.getText().trim().toUpperCase();
            // Market orders always carry price "0" whatever the price field holds.
            String price = orderType.equalsIgnoreCase("MARKET") ? "0" : f.priceInput.getText().trim();
            String account = f.accountInput.getText().trim().toUpperCase();
            String reference = f.referenceInput.getText().trim();
            // at most 20 characters, single quotes blanked out
            if (reference.equalsIgnoreCase("")) {
               // An empty value is sent as "-". A 25-character value is cut to its first 20
               // characters.
               reference = "-";
            } else if (reference.length() > 20) {
               reference = reference.substring(0, 20).replace('\'', ' ');
            } else {
               reference = reference.replace('\'', ' ');
            }

            if (f.checkOrderValid(orderType, volume, symbol, price, account, new String(f.passwordInput.getPassword()).trim(), f.codeInput.getText().trim(), f.pinInput.getText().trim(), f.tagInput.getText().trim())) {
               // Volume and price are cleared once validation passes, even if the dialog is then
               // cancelled.
               f.volumeInput.setText("");
               f.priceInput.setText("");
               String msg;
               // The confirmation text shows the account code only in demo, blocked or locked
               // mode.
               if (!TradeClient.viewOnly && !TradeClient.marketMaker && !Vtrade.lockEnabled) {
                  msg = "The following order is going to place:\nMarket : " + market + "\nSymbol : " + symbol + "\nTransaction Type: " + side + "\nVolume : " + volume + "\nPrice : " + (!orderType.equalsIgnoreCase("market") ? price : "MKT") + "\nOrder Type : " + orderType;
               } else {
                  msg = "The following order is going to place:\nMarket : " + market + "\nSymbol : " + symbol + "\nTransaction Type: " + side + "\nVolume : " + volume + "\nPrice : " + (!orderType.equalsIgnoreCase("market") ? price : "MKT") + "\nOrder Type : " + orderType + "\nKats Code :" + account;
               }

               int confirm;
               // CANCEL and CHANGE act on the order held in the main window's selectedRecord rather than the
               // form fields, and are sent without a confirmation dialog. Any exception ends the
               // step before resetForm: the form is enabled again and says the order was not sent.
               if (orderType.equals("CANCEL")) {
                  try {
                     // side code sent to the server
                     String code = "1Y";
                     if (f.tradeClient.selectedRecord.side.toUpperCase().equalsIgnoreCase("SELL")) {
                        code = "2Y";
                     } else if (f.tradeClient.selectedRecord.side.toUpperCase().equalsIgnoreCase("LBUY")) {
                        code = "GY";
                     } else if (f.tradeClient.selectedRecord.side.toUpperCase().equalsIgnoreCase("SHORT")) {
                        code = "5N";
                     }

                     String data = TradeClient.sessionKey + "|F|" + code + "|" + f.tradeClient.selectedRecord.account + "|" + f.tradeClient.selectedRecord.symbol + "|" + f.tradeClient.selectedRecord.volume + "|" + f.tradeClient.selectedRecord.price + "|" + f.tradeClient.selectedRecord.reference + "||||" + TradeClient.sessionKey + "||" + f.tradeClient.selectedRecord.market + "|" + f.tradeClient.selectedRecord.tag + "|";
                     TradeClient.sendMessage("~EODR|" + TradeClient.encoder.encrypt(data) + "|$");
                     f.resetForm();
                  } catch (Exception ex) {
                     f.setEnabled(true);
                     JOptionPane.showMessageDialog(f, "Order could not be sent.");
                  }
               } else if (orderType.equals("CHANGE")) {
                  TradeRecord tr = null;
                  String oldPrice = null;
                  try {
                     // the pending record stands in for the selected one while the change is sent
                     if (f.pendingRecord != null) {
                        tr = f.tradeClient.selectedRecord;
                        f.tradeClient.selectedRecord = f.pendingRecord;
                     }

                     String code = "1Y";
                     if (f.tradeClient.selectedRecord.side.toUpperCase().equalsIgnoreCase("SELL")) {
                        code = "2Y";
                     } else if (f.tradeClient.selectedRecord.side.toUpperCase().equalsIgnoreCase("LBUY")) {
                        code = "GY";
                     } else if (f.tradeClient.selectedRecord.side.toUpperCase().equalsIgnoreCase("SHORT")) {
                        code = "5N";
                     }

                     oldPrice = f.tradeClient.selectedRecord.price;
                     f.tradeClient.selectedRecord.price = price;
                     String data = TradeClient.sessionKey + "|G|" + code + "|" + f.tradeClient.selectedRecord.account + "|" + f.tradeClient.selectedRecord.symbol + "|" + f.tradeClient.selectedRecord.volume + "|" + f.tradeClient.selectedRecord.price + "|" + f.tradeClient.selectedRecord.reference + "||||" + TradeClient.sessionKey + "|LIMIT|" + f.tradeClient.selectedRecord.market + "|" + f.tradeClient.selectedRecord.tag + "|";
                     TradeClient.sendMessage("~EODR|" + TradeClient.encoder.encrypt(data) + "|$");
                     // Put the earlier selection back and clear the pending record so the next
                     // change uses the selection again.
                     if (f.pendingRecord != null) {
                        f.tradeClient.selectedRecord = tr;
                        f.pendingRecord = null;
                     }

                     f.resetForm();
                  } catch (Exception ex) {
                     // not sent: the record keeps its price and the earlier selection comes back
                     if (oldPrice != null) {
                        f.tradeClient.selectedRecord.price = oldPrice;
                     }
                     if (f.pendingRecord != null) {
                        f.tradeClient.selectedRecord = tr;
                     }
                     f.setEnabled(true);
                     JOptionPane.showMessageDialog(f, "Order could not be sent.");
                  }
               } else {
                  // Accounts whose type starts with 'C' must confirm in a dialog and get an
                  // encoded "~EODR" message. All other accounts send a plain "~ORDER" frame at
                  // once, without confirmation.
                  if (TradeClient.userType.charAt(0) == 'C') {
                     if ((confirm = JOptionPane.showConfirmDialog(f, msg, "Order Placement Confirmation", JOptionPane.OK_CANCEL_OPTION)) == JOptionPane.OK_OPTION) {
                        try {
                           String code = "1Y";
                           if (side.equalsIgnoreCase("SELL")) {
                              code = "2Y";
                           } else if (side.equalsIgnoreCase("LBUY")) {
                              code = "GY";
                           } else if (side.equalsIgnoreCase("SHORT")) {
                              code = "5N";
                           }

                           String data = TradeClient.sessionKey + "|D|" + code + "|" + market + "|" + volume + "|" + symbol + "|" + price + "|" + TradeClient.lastAccountCode + "|" + f.pinInput.getText() + "|" + f.tagInput.getText() + "|" + reference + "|0|" + orderType + "|||";
                           TradeClient.sendMessage("~EODR|" + TradeClient.encoder.encrypt(data) + "|$");
                           // Remember the order just sent, so a later CANCEL or CHANGE refers to
                           // it.
                           f.tradeClient.selectedRecord = new TradeRecord(symbol, price, volume, TradeClient.lastAccountCode, "", side, "I", TradeClient.lastAccountCode, reference, "", "", market, "", false);
                           f.resetForm();
                        } catch (Exception ex) {
                           f.setEnabled(true);
                           JOptionPane.showMessageDialog(f, "Order could not be sent.");
                        }
                     }

                     // On Cancel or a closed dialog, the form is enabled again, focus returns to
                     // the volume field and nothing is sent.
                     if (confirm != JOptionPane.OK_OPTION) {
                        f.setEnabled(true);
                        f.volumeInput.grabFocus();
                        return;
                     }
                  } else {
                     try {
                        String data = "~ORDER|" + TradeClient.sessionKey + "|D|" + side + "|" + market + "|" + volume + "|" + symbol + "|" + price + "|" + TradeClient.lastAccountCode + "|" + f.pinInput.getText() + "|" + f.tagInput.getText() + "|" + reference + "|" + TradeClient.sessionKey + "|" + orderType + "|||$";
                        TradeClient.sendMessage(data);
                        f.tradeClient.selectedRecord = new TradeRecord(symbol, price, volume, TradeClient.lastAccountCode, "", side, "I", TradeClient.lastAccountCode, reference, "", "", market, "", false);
                        f.resetForm();
                     } catch (Exception ex) {
                        f.setEnabled(true);
                        JOptionPane.showMessageDialog(f, "Order could not be sent.");
                     }
                  }
               }
            } else {
               // Validation failed, so the form is enabled again for correction.
               f.setEnabled(true);
            }

         }
      }
   }
}
