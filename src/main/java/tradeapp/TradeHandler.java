package tradeapp;

import java.awt.event.ActionEvent;

/**
 * Handles the actions passed on by HandlerActionListener and the close of TradeDialog.
 */
abstract class TradeHandler {

    abstract void process(ActionEvent event);

    abstract void onClose();
}
