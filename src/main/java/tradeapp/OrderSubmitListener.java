/*
 * Handles the submit action of an order form. It checks the typed account against the client maps,
 * has the form validate the fields, and then sends an order message to the server. The form is
 * disabled at the start. Every rejection or failure path calls setEnabled(true) itself, while
 * every successful send ends in resetForm instead. The order type picks the path: CANCEL and
 * CHANGE build their message from the main window's selectedRecord. Other types use the form
 * fields and, for a user type starting with C, ask for confirmation and encrypt the payload.
 * Shared state lives in TradeClient's static fields and the form's tradeClient reference.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Keeps one form for its whole lifetime; every value it reads and every message it shows goes
 * through that form.
 */
final class OrderSubmitListener implements ActionListener {
   private OrderForm form;

   OrderSubmitListener(OrderForm f) {
      this.form = f;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      form.setEnabled(false);
      // An account field that is blank after trimming stops here, with a message and focus back on
      // the field, before any lookup.
      if (form.accountInput.getText().trim().toUpperCase().equalsIgnoreCase("")) {
         form.messageField.setText("Invalid Kats or Account #  ");
         form.setEnabled(true);
         form.accountInput.grabFocus();
      } else {
         form.setEnabled(false);
         ClientRecord client;
         // The upper-cased account text is looked up first as an account code and, if that misses,
         // as a key in the by-name map, so either kind of entry can select the ClientRecord; a
         // miss in both leads to the rights message below.
         if ((client = (ClientRecord) TradeClient.accountRecords.get(form.accountInput.getText().trim().toUpperCase())) == null) {
            client = (ClientRecord) TradeClient.accountRecordsByName.get(form.accountInput.getText().trim().toUpperCase());
         }

         // When marketMaker is set, only clients whose restricted flag is true may be used; any
         // other client gets the same message as an unknown one.
         if (client == null) {
            form.messageField.setText("Dont have rights to place order for this Client.");
            form.setEnabled(true);
         } else if (TradeClient.marketMaker && !client.restricted) {
            form.messageField.setText("Dont have rights to place order for this Client.");
            form.setEnabled(true);
         } else {
            // Set before validation, so it keeps the new account code even if checkOrderValid
            // rejects the order; the messages and TradeRecords built later in this call read it
            // from here.
            TradeClient.lastAccountCode = form.accountInput.getText().trim().toUpperCase();
            form.setEnabled(false);
            String side = form.sideBox.getSelectedItem().toString();
            String market = form.marketBox.getSelectedItem().toString();
            String orderType = form.orderTypeBox.getSelectedItem().toString();
            String volume = form.volumeInput.getText().trim();
            String symbol = form.symbolInput.getText().trim().toUpperCase();
            // A MARKET order always carries price 0, whatever the price field holds; the
            // confirmation text shows MKT for it instead.
            String price = orderType.equalsIgnoreCase("MARKET") ? "0" : form.priceInput.getText().trim();
            String account = form.accountInput.getText().trim().toUpperCase();
            String reference = form.referenceInput.getText().trim();
            // at most 20 characters, single quotes blanked out
            if (reference.equalsIgnoreCase("")) {
               // An empty reference is sent as a single dash; for example, a 25-character
               // reference keeps its first 20 characters, and then each ' in it becomes a space.
               reference = "-";
            } else if (reference.length() > 20) {
               reference = reference.substring(0, 20).replace('\'', ' ');
            } else {
               reference = reference.replace('\'', ' ');
            }

            // checkOrderValid receives the trimmed order values plus password, code, pin and tag.
            // Volume and price are cleared only after it passes, and before any send, so a send
            // that later fails still leaves those two fields empty.
            if (form.checkOrderValid(orderType, volume, symbol, price, account, new String(form.passwordInput.getPassword()).trim(), form.codeInput.getText().trim(), form.pinInput.getText().trim(), form.tagInput.getText().trim())) {
               form.volumeInput.setText("");
               form.priceInput.setText("");
               String msg;
               // The confirmation text adds the account code only when viewOnly, marketMaker or
               // Vtrade.lockEnabled is set.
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
                     // SELL maps to 2Y, LBUY to GY and SHORT to 5N, while BUY or any other side
                     // keeps 1Y; CHANGE and new orders repeat the same mapping.
                     if (form.tradeClient.selectedRecord.side.toUpperCase().equalsIgnoreCase("SELL")) {
                        code = "2Y";
                     } else if (form.tradeClient.selectedRecord.side.toUpperCase().equalsIgnoreCase("LBUY")) {
                        code = "GY";
                     } else if (form.tradeClient.selectedRecord.side.toUpperCase().equalsIgnoreCase("SHORT")) {
                        code = "5N";
                     }

                     // CANCEL uses message type F and takes every order value from selectedRecord,
                     // with the session key appearing twice; the empty fields between separators
                     // keep the positions of the later fields.
                     String data = TradeClient.sessionKey + "|F|" + code + "|" + form.tradeClient.selectedRecord.account + "|" + form.tradeClient.selectedRecord.symbol + "|" + form.tradeClient.selectedRecord.volume + "|" + form.tradeClient.selectedRecord.price + "|" + form.tradeClient.selectedRecord.reference + "||||" + TradeClient.sessionKey + "||" + form.tradeClient.selectedRecord.market + "|" + form.tradeClient.selectedRecord.tag + "|";
                     // The payload is encrypted and wrapped between ~EODR| and |$; a null
                     // selectedRecord or a failed send ends up in the catch below.
                     TradeClient.sendMessage("~EODR|" + TradeClient.encoder.encrypt(data) + "|$");
                     form.resetForm();
                  } catch (Exception ex) {
                     form.setEnabled(true);
                     JOptionPane.showMessageDialog(form, "Order could not be sent.");
                  }
               } else if (orderType.equals("CHANGE")) {
                  TradeRecord tr = null;
                  String oldPrice = null;
                  try {
                     // the pending record stands in for the selected one while the change is sent
                     if (form.pendingRecord != null) {
                        // tr keeps the previous selection so that it can be put back after the
                        // send or on failure.
                        tr = form.tradeClient.selectedRecord;
                        form.tradeClient.selectedRecord = form.pendingRecord;
                     }

                     String code = "1Y";
                     if (form.tradeClient.selectedRecord.side.toUpperCase().equalsIgnoreCase("SELL")) {
                        code = "2Y";
                     } else if (form.tradeClient.selectedRecord.side.toUpperCase().equalsIgnoreCase("LBUY")) {
                        code = "GY";
                     } else if (form.tradeClient.selectedRecord.side.toUpperCase().equalsIgnoreCase("SHORT")) {
                        code = "5N";
                     }

                     // The old price is saved before the record takes the form's price, so the
                     // catch can roll it back; after a successful send the record keeps the new
                     // price.
                     oldPrice = form.tradeClient.selectedRecord.price;
                     form.tradeClient.selectedRecord.price = price;
                     // CHANGE uses message type G and always sends LIMIT as its order type,
                     // whatever the form's order type box shows.
                     String data = TradeClient.sessionKey + "|G|" + code + "|" + form.tradeClient.selectedRecord.account + "|" + form.tradeClient.selectedRecord.symbol + "|" + form.tradeClient.selectedRecord.volume + "|" + form.tradeClient.selectedRecord.price + "|" + form.tradeClient.selectedRecord.reference + "||||" + TradeClient.sessionKey + "|LIMIT|" + form.tradeClient.selectedRecord.market + "|" + form.tradeClient.selectedRecord.tag + "|";
                     TradeClient.sendMessage("~EODR|" + TradeClient.encoder.encrypt(data) + "|$");
                     if (form.pendingRecord != null) {
                        form.tradeClient.selectedRecord = tr;
                        form.pendingRecord = null;
                     }

                     form.resetForm();
                  } catch (Exception ex) {
                     // not sent: the record keeps its price and the earlier selection comes back
                     if (oldPrice != null) {
                        form.tradeClient.selectedRecord.price = oldPrice;
                     }
                     if (form.pendingRecord != null) {
                        form.tradeClient.selectedRecord = tr;
                     }
                     form.setEnabled(true);
                     JOptionPane.showMessageDialog(form, "Order could not be sent.");
                  }
               } else {
                  // Only user types whose first character is C get a confirmation dialog and an
                  // encrypted ~EODR message; all other users send a plain ~ORDER line without
                  // being asked.
                  if (TradeClient.userType.charAt(0) == 'C') {
                     if ((confirm = JOptionPane.showConfirmDialog(form, msg, "Order Placement Confirmation", JOptionPane.OK_CANCEL_OPTION)) == JOptionPane.OK_OPTION) {
                        try {
                           String code = "1Y";
                           if (side.equalsIgnoreCase("SELL")) {
                              code = "2Y";
                           } else if (side.equalsIgnoreCase("LBUY")) {
                              code = "GY";
                           } else if (side.equalsIgnoreCase("SHORT")) {
                              code = "5N";
                           }

                           // New orders use type D with their own field order: market, volume,
                           // symbol, price, account, pin, tag, reference, a literal 0 and the
                           // order type. Pin and tag are taken untrimmed here, unlike in
                           // validation.
                           String data = TradeClient.sessionKey + "|D|" + code + "|" + market + "|" + volume + "|" + symbol + "|" + price + "|" + TradeClient.lastAccountCode + "|" + form.pinInput.getText() + "|" + form.tagInput.getText() + "|" + reference + "|0|" + orderType + "|||";
                           TradeClient.sendMessage("~EODR|" + TradeClient.encoder.encrypt(data) + "|$");
                           // After the send, a TradeRecord built from the submitted values becomes
                           // the main window's selectedRecord, so a later CANCEL or CHANGE acts on
                           // this order.
                           form.tradeClient.selectedRecord = new TradeRecord(symbol, price, volume, TradeClient.lastAccountCode, "", side, "I", TradeClient.lastAccountCode, reference, "", "", market, "", false);
                           form.resetForm();
                        } catch (Exception ex) {
                           form.setEnabled(true);
                           JOptionPane.showMessageDialog(form, "Order could not be sent.");
                        }
                     }

                     // On Cancel or a closed dialog, the form is enabled again, focus returns to
                     // the volume field and nothing is sent.
                     if (confirm != JOptionPane.OK_OPTION) {
                        form.setEnabled(true);
                        form.volumeInput.grabFocus();
                        return;
                     }
                  } else {
                     try {
                        // The plain message carries the side word itself rather than a side code,
                        // and repeats the session key after the reference.
                        String data = "~ORDER|" + TradeClient.sessionKey + "|D|" + side + "|" + market + "|" + volume + "|" + symbol + "|" + price + "|" + TradeClient.lastAccountCode + "|" + form.pinInput.getText() + "|" + form.tagInput.getText() + "|" + reference + "|" + TradeClient.sessionKey + "|" + orderType + "|||$";
                        TradeClient.sendMessage(data);
                        form.tradeClient.selectedRecord = new TradeRecord(symbol, price, volume, TradeClient.lastAccountCode, "", side, "I", TradeClient.lastAccountCode, reference, "", "", market, "", false);
                        form.resetForm();
                     } catch (Exception ex) {
                        form.setEnabled(true);
                        JOptionPane.showMessageDialog(form, "Order could not be sent.");
                     }
                  }
               }
            } else {
               // Validation failed, so the form is only enabled again, and every field, volume and
               // price included, keeps what was typed.
               form.setEnabled(true);
            }

         }
      }
   }
}
