package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseDialogAction extends AbstractAction {

  private DialogWindow dialog;

  CloseDialogAction(DialogWindow dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    DialogWindow window = dialog;
    window.dispose();
    DialogWindow win;
    (win = dialog).ownerPanel.refreshAll();
  }
}
