package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Double-clicking a session or security row fills an order window with the side, kind and size
 * that would close that position.
 */
final class TableRowDoubleClickListener extends MouseAdapter {

	private PortfolioFrame orderForm;
	private String type;
	private JTable table;
	private JTableComponentGrpHeader header;

	TableRowDoubleClickListener(final JTable tableX,

	final String kind,

	final JTableComponentGrpHeader headerSuper,

	final PortfolioFrame originalForm
	) {
		orderForm = originalForm;
		table = tableX;
		type = kind;
		header = headerSuper;
	}

	@Override
	public final void mousePressed(final MouseEvent e) {
		// Acts only on the second press of a double click on a row; other presses only reach the
		// repaint below.
		if (e.getClickCount() >= 2 && table.rowAtPoint(e.getPoint()) >= 0) {
			int row = table.rowAtPoint(e.getPoint());

			String ticker = "";
			int quantity = 0;

			// work out which side and size of order would close the open position
			String action = "none";
			if (type.equalsIgnoreCase("session")) {
				ticker = header.table.getValueAt(row, 0).toString();
				// Cells are parsed from their text, so a non-integer value throws
				// NumberFormatException.
				quantity = new Integer(header.table.getValueAt(row, 5).toString());
				int buys = new Integer(header.table.getValueAt(row, 10).toString());
				int sells = new Integer(header.table.getValueAt(row, 11).toString());
				// Quantity 100 with sells 30 gives sell 70; quantity -50 with buys 20 gives buy
				// 30; anything else leaves "none".
				if (quantity - sells > 0) {
					quantity = quantity - sells;
					action = "sell";
				} else if (quantity + buys < 0) {
					quantity = -(quantity + buys);
					action = "buy";
				}
			} else if (type.equalsIgnoreCase("security")) {
				ticker = header.table.getValueAt(row, 0).toString();
				quantity = new Integer(header.table.getValueAt(row, 1).toString());
				int buys = new Integer(header.table.getValueAt(row, 3).toString());
				int sells = new Integer(header.table.getValueAt(row, 5).toString());
				// Both buys and sells are subtracted here: 100, 10 and 30 give sell 60.
				if (quantity - buys - sells > 0) {
					quantity = quantity - sells - buys;
					action = "sell";
				}
			}
			if (!action.equals("none")) {
				// reuse an already open order window, otherwise open a new one
				OrderForm oW = null;
				// An open window is reused, searched in this order, and only its side is switched.
				if ((oW = ((OrderForm) orderForm.tradeClient.findWindow("Buy Order"))) == null) {
					oW = ((OrderForm) orderForm.tradeClient.findWindow("Sell Order"));
				}
				if (oW == null) {
					oW = ((OrderForm) orderForm.tradeClient.findWindow("Change former order (not recommended)"));
				}
				if (oW == null) {
					oW = ((OrderForm) orderForm.tradeClient.findWindow("Cancel order"));
				}
				if (oW == null) {
					if (action.equalsIgnoreCase("BUY")) {
						orderForm.tradeClient.placeOrder("BUY", "REG");
						oW = ((OrderForm) orderForm.tradeClient.findWindow("Buy Order"));
					} else if (action.equalsIgnoreCase("SELL")) {
						orderForm.tradeClient.placeSellOrder("SELL", "REG");
						oW = ((OrderForm) orderForm.tradeClient.findWindow("Sell Order"));
					}
				} else {
					if (action.equalsIgnoreCase("buy")) {
						oW.sideBox.setSelectedItem("BUY");
					} else {
						oW.sideBox.setSelectedItem("SELL");
					}
				}
				try {
					oW.setSelected(true);
				} catch (Exception ex) {
				}
				// A dash after the first character marks FUT, or IPO when "-PRO" appears; other
				// tickers are REG.
				if (ticker.indexOf("-") > 0) {
					if (ticker.indexOf("-PRO") > 0) {
						oW.marketBox.setSelectedItem("IPO");
					} else {
						oW.marketBox.setSelectedItem("FUT");
					}
				} else {
					oW.marketBox.setSelectedItem("REG");
				}
				oW.symbolInput.setText(ticker);
				oW.orderIdField.setText(Vtrade.emptyText);
				oW.volumeInput.setText(quantity + "");
				oW.toFront();
				try {
					oW.setSelected(true);
					oW.symbolInput.grabFocus();
					oW.priceInput.requestFocus();
				} catch (Exception ex) {
				}
			}
		}
		// Runs on every press, ending any cell edit the click began.
		table.repaint();
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
	}

	@Override
	public final void mouseReleased(final MouseEvent f) {
		int vc = table.columnAtPoint(f.getPoint());
	}
}
