package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

////////////////////////////////////////////
// Clears the dialog, sends a notice,
// refreshes the rows and disposes the dialog.
/////////////////////////////////////////////
/*package*/ final class CloseDialogAction extends AbstractAction {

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
        app.output.writeUTF( app.messages.get( "E9" ) );
    } catch ( Exception e ) {
    }
    owner.rows.refresh();
    owner.dispose();
}

}
