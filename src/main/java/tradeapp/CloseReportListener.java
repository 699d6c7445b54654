/*
 * Closes the account statement window whenever the action fires, by disposing of the frame passed
 * in at construction.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseReportListener
implements ActionListener {
	private AccountStatementFrame window;
	CloseReportListener(AccountStatementFrame window) { this.window = window; }
	@Override
	public final void actionPerformed(ActionEvent event) { window.dispose(); }
}
