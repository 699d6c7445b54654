/*
 * Turns a double click on a portfolio table row into a prefilled order that would close that row's
 * open position. It reads ticker and quantity columns from the header's table and picks buy or
 * sell. It then reuses an open order window found by title, or opens a new one through the trading
 * client, and fills in side, market, symbol and volume.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

final class TableRowDoubleClickListener extends MouseAdapter {

	private PortfolioFrame portfolioFrame;
	/**
	 * Chooses the column layout, compared case-insensitively: "session" or "security". Any other
	 * value leaves the action at "none", so no window opens.
	 */
	private String type;
	private JTable table;
	private JTableComponentGrpHeader header;

	TableRowDoubleClickListener(final JTable table,

	final String kind,

	final JTableComponentGrpHeader header,

	final PortfolioFrame portfolioFrame
	) {
		this.portfolioFrame = portfolioFrame;
		this.table = table;
		type = kind;
		this.header = header;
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
				// A cell that is not an integer throws NumberFormatException out of this handler.
				quantity = new Integer(header.table.getValueAt(row, 5).toString());
				int buys = new Integer(header.table.getValueAt(row, 10).toString());
				int sells = new Integer(header.table.getValueAt(row, 11).toString());
				// Example: quantity 100 with sells 30 gives sell 70. Quantity -50 with buys 20
				// gives -30, so buy 30. A net of zero gives no order.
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
				// This layout subtracts both buys and sells and only ever produces a sell. For
				// example, 100 - 10 - 20 gives sell 70.
				if (quantity - buys - sells > 0) {
					quantity = quantity - sells - buys;
					action = "sell";
				}
			}
			if (!action.equals("none")) {
				// reuse an already open order window, otherwise open a new one
				OrderForm orderForm = null;
				// Windows are tried in this fixed order, and the first one found is reused.
				if ((orderForm = ((OrderForm) portfolioFrame.tradeClient.findWindow("Buy Order"))) == null) {
					orderForm = ((OrderForm) portfolioFrame.tradeClient.findWindow("Sell Order"));
				}
				if (orderForm == null) {
					orderForm = ((OrderForm) portfolioFrame.tradeClient.findWindow("Change former order (not recommended)"));
				}
				if (orderForm == null) {
					orderForm = ((OrderForm) portfolioFrame.tradeClient.findWindow("Cancel order"));
				}
				if (orderForm == null) {
					if (action.equalsIgnoreCase("BUY")) {
						portfolioFrame.tradeClient.placeOrder("BUY", "REG");
						orderForm = ((OrderForm) portfolioFrame.tradeClient.findWindow("Buy Order"));
					} else if (action.equalsIgnoreCase("SELL")) {
						portfolioFrame.tradeClient.placeSellOrder("SELL", "REG");
						orderForm = ((OrderForm) portfolioFrame.tradeClient.findWindow("Sell Order"));
					}
				} else {
					// An already open form keeps its contents but has its side switched to match
					// the chosen action.
					if (action.equalsIgnoreCase("buy")) {
						orderForm.sideBox.setSelectedItem("BUY");
					} else {
						orderForm.sideBox.setSelectedItem("SELL");
					}
				}
				// Failures while selecting are ignored, so the form is still filled in.
				try {
					orderForm.setSelected(true);
				} catch (Exception ex) {
				}
				// A hyphen after the first character marks a non-regular ticker: "-PRO" maps to
				// IPO and any other hyphen to FUT.
				if (ticker.indexOf("-") > 0) {
					if (ticker.indexOf("-PRO") > 0) {
						orderForm.marketBox.setSelectedItem("IPO");
					} else {
						orderForm.marketBox.setSelectedItem("FUT");
					}
				} else {
					orderForm.marketBox.setSelectedItem("REG");
				}
				orderForm.symbolInput.setText(ticker);
				orderForm.orderIdField.setText(Vtrade.emptyText);
				orderForm.volumeInput.setText(quantity + "");
				orderForm.toFront();
				try {
					orderForm.setSelected(true);
					orderForm.symbolInput.grabFocus();
					orderForm.priceInput.requestFocus();
				} catch (Exception ex) {
				}
			}
		}
		// Runs on every press, so a double click never leaves a cell editor open.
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
