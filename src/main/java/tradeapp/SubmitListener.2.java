package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event, whatever its source or command, to the dialog's submit.
 */
final class SubmitListener
  implements ActionListener
{
  private SubmitDialog dialog;
  
  SubmitListener(SubmitDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    this.dialog.submit();
  }
}
