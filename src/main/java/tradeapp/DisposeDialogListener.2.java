package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisposeDialogListener
implements ActionListener
{
  private TradeDialog dialog;
  
  DisposeDialogListener(TradeDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    TradeDialog localTradeDialog = this.dialog;
    // Any action disposes the dialog passed at construction, and the event's source is never
    // checked.
    localTradeDialog.dispose();
  }
}
