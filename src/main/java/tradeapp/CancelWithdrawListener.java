/*
 * Asks the user to confirm cancelling all their cash withdrawal requests. On confirmation it
 * sends, through TradeClient, a cancel-withdrawal record and then a balance record for the current
 * account, and shows an error dialog if sending throws.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class CancelWithdrawListener
  implements ActionListener
{
  /**
   * Parent frame for both the confirmation dialog and the error dialog.
   */
  private WithdrawalRequestFrame panel;

  // enable withdraw cancellation button
  CancelWithdrawListener (WithdrawalRequestFrame parent)
  {
    panel = parent;
  }

  // trigger withdraw cancellation button
  public final void actionPerformed (ActionEvent e)
  {
    // OK_OPTION and YES_OPTION share the value 0, so pressing OK proceeds, while Cancel or closing
    // the dialog does nothing.
    if (JOptionPane.showConfirmDialog (panel,
                                              " Are you sure you want to " +
                                              "Cancel your all Cash " +
                                              "Withdrawal " +
                                              "Requests",
                                              "Order Cancel Confirmation",
                                              JOptionPane
                                                .OK_CANCEL_OPTION) ==
        JOptionPane.YES_OPTION)
    {
      // Anything thrown here is reported with the error dialog, including a null account code,
      // which fails at the equals call.
      try
      {
        // An empty account code sends nothing, so the confirmed request has no effect.
        if (TradeClient.accountCode.equals (""))
          return;

        // Both records carry the account code, e.g. "1001" sends "~CWITHDRAW|1001$~BALANCE|1001$".
        TradeClient.sendMessage ("~CWITHDRAW|" +
                            TradeClient.accountCode +
                            "$" +
                            "~BALANCE|" +
                            TradeClient.accountCode +
                            "$");
      }
      catch (Exception ex)
      {
        JOptionPane.showMessageDialog (panel, "Cancel Withdrawal Requests could not be sent",
                                       "Request Not Sent", JOptionPane.ERROR_MESSAGE);
      }
    }
  }
}
