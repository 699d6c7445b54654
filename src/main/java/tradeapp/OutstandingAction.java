package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class OutstandingAction
extends AbstractAction {
	
	OutstandingAction(TradeFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		
		frame.panel.clear();
		frame.ownerPanel.refresh();
		frame.dispose();
		frame.refreshAll();
		try{
			// Requests all outstanding orders, with every field after ALL left empty.
			String info = "~OUTSTANDING|ALL|||||||$";
			Session.send(info);
		}catch(Exception ex) {
		}
	}

	private TradeFrame frame;
}
