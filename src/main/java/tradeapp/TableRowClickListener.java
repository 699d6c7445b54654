package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * TableRowClickListener.java : A mouse adapter for handling mouse click events on the trade
 * records table
 * 
 */
final class TableRowClickListener
	extends MouseAdapter
{
	// The associated main form
	private OrderListFrame form;
	
	/**
	 * TableRowClickListener constructor
	 * @param f is the associated main form
	 */
	TableRowClickListener(OrderListFrame f)
	{
		// The form is kept so each press can read its table's selected row, note the matching
		// record as current and refresh its details panel, all through this one reference.
		form = f;
	}
	
	/**
	 * Called when the user presses a mouse button on one of the table's rows
	 * The method displays the selected row's details in the details panel
	 * @param evt describes the mouse button click event
	 */
	@Override
	public final void mousePressed(MouseEvent evt)
	{
		// Get the row
		int row = form.table.getSelectedRow();
		if (row < 0)
			return;
		
		// Get the trade number of the selected row
		form.selectedKey = (String) form.table.getValueAt(row, 0);

		// Make a note of which record is being viewed
		form.tradeClient.selectedRecord = (TradeRecord) Vtrade.orders.get(form.selectedKey);
		
		// Show the details
		form.showDetails(form.selectedKey);
	}

}
