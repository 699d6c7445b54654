/*
 * Swing action that empties the order list frame, then asks the server for all outstanding orders;
 * a failed send is silently ignored.
 */
package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class OutstandingAction
extends AbstractAction {
	
	OutstandingAction(OrderListFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		
		frame.clear();
		try{
			String info = "~OUTSTANDING|ALL|||||||$";
			TradeClient.sendMessage(info);
		}catch(Exception ex) {
		}
	}

	private OrderListFrame frame;
}
