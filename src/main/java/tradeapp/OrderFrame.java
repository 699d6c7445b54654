package tradeapp;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameListener;

public class OrderFrame
extends JInternalFrame
implements InternalFrameListener
{
	// Brings up an order form filled from the stored order and locks the fields that may not change
	private void setupOrderFields(final String side, final String orderId, final String actionString) {
		final String sym = symbolField.getText();
		final TradeRecord orderRecord = (TradeRecord)Vtrade.orders.get(orderId);
		if(!side.equals("none")) {
			// Any open order form is reused, checked in this title order with the first match
			// winning; a new one is opened only when none is open.
			OrderForm orderForm = (OrderForm)componentModel.getComponent("Buy Order");
			if(orderForm==null) {
				orderForm = (OrderForm)componentModel.getComponent("Sell Order");
			}
			if(orderForm==null) {
				orderForm = (OrderForm)componentModel.getComponent("Change former order (not recommended)");
			}
			if(orderForm==null) {
				orderForm = (OrderForm)componentModel.getComponent("Cancel order");
			}
			if(orderForm==null) {
				if(side.equalsIgnoreCase("BUY")) {
					componentModel.placeBuy(orderRecord.orderSize, orderRecord.price);
					orderForm = (OrderForm)componentModel.getComponent("Buy Order");
				} else if(side.equalsIgnoreCase("SELL")) {
					componentModel.placeSell(orderRecord.orderSize, orderRecord.price);
					orderForm = (OrderForm)componentModel.getComponent("Sell Order");
				}
			} else {
				if(side.equalsIgnoreCase("BUY")) {
					orderForm.sideBox.setSelectedItem("BUY");
				} else if(side.equalsIgnoreCase("SELL")) {
					orderForm.sideBox.setSelectedItem("SELL");
				}
			}
			try {
				orderForm.setSelected(true);
			} catch (Exception pve) {
			}
			// indexOf > 0 ignores a hyphen in the first position, so a symbol like "-X" counts as
			// REG. A "-PRO" suffix gives IPO and any other hyphen gives FUT.
			if(sym.indexOf("-")>0) {
				if(sym.indexOf("-PRO")>0) {
					orderForm.typeBox.setSelectedItem("IPO");
				} else {
					orderForm.typeBox.setSelectedItem("FUT");
				}
			} else {
				orderForm.typeBox.setSelectedItem("REG");
			}
			// Only the limit and stop fields stay editable after this.
			orderForm.sideBox.setEnabled(false);
			orderForm.statusBox.setEnabled(false);
			orderForm.typeBox.setEnabled(false);
			orderForm.statusBox.setSelectedItem(actionString);
			orderForm.symbolInput.setText(sym);
			orderForm.symbolInput.setEnabled(false);
			orderForm.orderIdField.setText(orderRecord.orderId);
			orderForm.quantityField.setText(orderRecord.quantity);
			orderForm.quantityField.setEnabled(false);
			orderForm.limitField.setText(orderRecord.limit);
			orderForm.stopField.setText(orderRecord.stop);
			orderForm.toFront();
			try {
				orderForm.setSelected(true);
				// Cancel puts focus on the cancel button; every other action ends with focus on
				// the limit field.
				if(actionString.equalsIgnoreCase("Cancel")) {
					orderForm.cancelButton.grabFocus();
				} else {
					orderForm.symbolInput.grabFocus();
					orderForm.limitField.requestFocus();
				}
			} catch(Exception pve) {
			}
		}
	}
}
