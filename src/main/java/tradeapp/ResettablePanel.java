package tradeapp;

import javax.swing.JPanel;

/**
 * A panel that can be reset (ResetListener, ResetWindowListener, the model of TradeWindow). No
 * panel of the program is one.
 */
abstract class ResettablePanel extends JPanel {

    abstract void reset();
}
