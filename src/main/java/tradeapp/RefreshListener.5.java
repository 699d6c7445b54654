package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event, whatever its source or command, refreshes the controller.
 */
final class RefreshListener implements ActionListener {

    private TradeController controller;

    RefreshListener(TradeController controller){
            this.controller = controller;

    }

    @Override
    public final void actionPerformed(ActionEvent event){
            this.controller.refresh();
    }
}
