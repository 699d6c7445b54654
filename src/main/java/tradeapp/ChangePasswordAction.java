/*
 * Action listener that opens the Change Password dialog in the client's desktop unless a window
 * with that title is already open, then brings it forward and tries to select it.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChangePasswordAction
	implements ActionListener
{
	private TradeClient client;

	ChangePasswordAction(TradeClient tradeclient)
	{
		client = tradeclient;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent)
	{
		// The dialog is created and shown only when isWindowOpen returns false for "Change Password".
		if(!client.isWindowOpen("Change Password"))
		{
			ChangePasswordFrame changepassworddialog;
			changepassworddialog = new ChangePasswordFrame();
			client.desktop.add(changepassworddialog);
			changepassworddialog.toFront();
			changepassworddialog.grabFocus();
			try
			{
				// Any exception from selecting is swallowed, so the dialog stays added but may be
				// left unselected.
				changepassworddialog.setSelected(true);
			}
			catch(Exception exception) { }
		}
		return;
	}
}
