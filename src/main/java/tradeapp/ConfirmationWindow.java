package tradeapp;

import javax.swing.JInternalFrame;

/**
 * A confirmation that reopens its trade dialog when it closes (CloseAndOpenAction). No window of
 * the program is one.
 */
abstract class ConfirmationWindow extends JInternalFrame {

    TradeDialog tradeDialog;
}
