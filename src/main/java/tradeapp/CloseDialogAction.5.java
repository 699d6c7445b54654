package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseDialogAction extends AbstractAction {
  private TradeDialog dialog;

  CloseDialogAction(final TradeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    // The dialog is disposed first, then its content is refreshed.
    dialog.dispose();
    dialog.content.refresh();
  }
}
