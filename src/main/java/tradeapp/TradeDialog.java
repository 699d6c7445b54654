package tradeapp;

import java.awt.event.ActionEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;

/**
 * The dialog that the TradeDialog listeners (close with notice, close with validation, focus,
 * reopen, the filter text it applies) serve. No window of the program is one, so its members
 * are declared here and left to the window that extends it.
 */
abstract class TradeDialog extends JInternalFrame {

    LinkedList items = new LinkedList();
    TradeFormPanel rows;
    DialogModelCreator resultPanel;
    JComponent focusTarget;
    TradeHandler handler;
    TradeClient form;
    JTextField inputField = new JTextField();

    abstract void clearHistory();

    abstract void showDialog();

////////////////////////////////////////////
// Clears the dialog, sends a notice,
// refreshes the rows and disposes the dialog.
/////////////////////////////////////////////
/*package*/ static final class CloseDialogAction extends AbstractAction {

/*priv*/ private TradeDialog owner;

/*pack*/ CloseDialogAction( TradeDialog dialog ) {
    super();
    owner = dialog;
}

@Override
/*pubv*/ public final void actionPerformed( ActionEvent event ) {
    owner.items.clear();
    try {
        // If sending the notice throws, the exception is ignored, so the rows still refresh and
        // the dialog still closes.
        TradeClient.output.writeUTF( TradeClient.encoder.encrypt( "E9" ) );
    } catch ( Exception e ) {
    }
    owner.rows.refresh();
    owner.dispose();
}

}

static final class DisposeAction extends AbstractAction
{
	private TradeDialog dialog;

	DisposeAction(TradeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The handler runs first; if onClose throws, the dialog is never disposed.
		dialog.handler.onClose();
		dialog.dispose();
	}
}
}
