package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JInternalFrame;

/**
 * The entry frame that the TradeFrame listeners (Enter submits, Escape closes, close reopens the
 * owner or refreshes the trade panel) serve. No window of the program is one, so its members
 * are declared here for a window that extends it.
 */
abstract class TradeFrame extends JInternalFrame {

    TradeFrame owner;
    FrameController controller;
    TradeFormPanel tradePanel;
    JButton confirmButton = new JButton();

    abstract void reopen();

    abstract void refresh();

    abstract void submit();

    abstract void submitTrade();

static final class CloseDialogAction extends AbstractAction {
  private TradeFrame dialog;

  CloseDialogAction(final TradeFrame dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    // The dialog is disposed first, then its trade panel is refreshed.
    dialog.dispose();
    dialog.tradePanel.refresh();
  }
}

////////////////////////////////////////
// Enables the confirm button and
// refreshes the frame on Enter.
///////////////////////////////////////
/*package*/ static final class EnterKeyListener extends KeyAdapter {

private TradeFrame owner;

EnterKeyListener ( TradeFrame owner ) {
    this.owner = owner;
}

@Override
public final void keyPressed ( KeyEvent evt ) {
    // Only Enter acts here; any other key leaves the confirm button as it was and skips the
    // refresh.
    if ( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
        owner.confirmButton.setEnabled( true );
        owner.refresh();
    }
}

}
}
