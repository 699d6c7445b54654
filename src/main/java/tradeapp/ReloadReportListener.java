/*
 * Reloads the account statement window's data on each action event, delegating wholly to the
 * window's reloadData method.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadReportListener
implements ActionListener {
	private AccountStatementFrame window;
	ReloadReportListener(AccountStatementFrame window) { this.window = window; }
	@Override
	public final void actionPerformed(ActionEvent event) { window.reloadData(); }
}
