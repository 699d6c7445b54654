/*
 * Action listener that opens a Change Pin dialog, built with the shared TradeClient, in the
 * client's desktop when no window of that title is open, then raises it and tries to select it.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class ChangePinAction
		implements ActionListener
	{
		
		 private TradeClient client;
		 ChangePinAction(TradeClient client){
			 this.client=client;
		 }
		@Override
		public final void actionPerformed(ActionEvent actionevent) {
		// The PIN dialog opens only when isWindowOpen returns false for "Change Pin".
		if(!client.isWindowOpen("Change Pin"))
		{
			ChangePinFrame changepin;
			changepin = new ChangePinFrame(client);
			client.desktop.add(changepin);
			changepin.toFront();
			changepin.grabFocus();
			try
			{
				// A failed selection is ignored, and the dialog stays on the desktop.
				changepin.setSelected(true);
			}
			catch(Exception exception) { }
			return;
		}
		}
			
	
}
