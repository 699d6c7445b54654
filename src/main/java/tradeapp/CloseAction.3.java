package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseAction extends AbstractAction {

    private TradeWindow window;

    CloseAction(TradeWindow window){
            this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event){
            // Edits are saved before dispose, so closing through this action keeps them.
            this.window.panel.saveChanges();
            this.window.dispose();
    }
}
