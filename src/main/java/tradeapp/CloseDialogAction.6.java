package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseDialogAction extends AbstractAction{
  private GroupDialog dialog;

  CloseDialogAction(GroupDialog d){dialog = d;}
  public final void actionPerformed(ActionEvent event){
    // Disposes the dialog window first, then closes the view it holds.
    dialog.dispose();
    dialog.view.close();
  }
}
