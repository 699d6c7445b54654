package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

////////////////////////////////////////
// Enables the confirm button and
// refreshes the frame on Enter.
///////////////////////////////////////
/*package*/ final class EnterKeyListener extends KeyAdapter {

/*priv*/ private TradeFrame owner;

/*pack*/ EnterKeyListener ( TradeFrame owner ) {
    this.owner = owner;
}

@Override
/*pubv*/ public final void keyPressed ( KeyEvent evt ) {
    final TradeFrame f = owner;
    final KeyEvent event = evt;

    final TradeFrame frame = f;

    // Only Enter acts here; any other key leaves the confirm button as it was and skips the
    // refresh.
    if ( event.getKeyCode() == KeyEvent.VK_ENTER ) {
        frame.confirmButton.setEnabled( true );
        frame.refresh();
    }
}

}
