package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;

/**
 * The dialog over the outstanding orders list that its close actions serve: closing clears the
 * list or has the main window refresh it. No window of the program is one.
 */
abstract class DialogFrame extends JInternalFrame {

    OrderListFrame panel;
    TradeClient ownerPanel;

/**
 * Closes the enclosing dialog.
 */
static final class CloseAction extends AbstractAction
{
    private DialogFrame frame;
    
    CloseAction(DialogFrame frame)
    {
        super();
        this.frame = frame;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // The frame's panel is cleared first, then the dialog is disposed, on every action.
        frame.panel.clear();
        frame.dispose();
    }
}

static final class CloseDialogAction extends AbstractAction {

  private DialogFrame dialog;

  CloseDialogAction(DialogFrame dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    dialog.dispose();
    dialog.ownerPanel.refreshAll();
  }
}
}
