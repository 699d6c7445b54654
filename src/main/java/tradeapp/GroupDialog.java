package tradeapp;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;

/**
 * A dialog whose closing also closes the view it holds (CloseDialogAction). No window of the
 * program is one, so its members are declared here and left to the window that extends it.
 */
abstract class GroupDialog extends JInternalFrame {

    ReportModel view;

static final class CloseDialogAction extends AbstractAction{
  private GroupDialog dialog;

  CloseDialogAction(GroupDialog d){dialog = d;}
  public final void actionPerformed(ActionEvent event){
    // Disposes the dialog window first, then closes the view it holds.
    dialog.dispose();
    dialog.view.close();
  }
}
}
