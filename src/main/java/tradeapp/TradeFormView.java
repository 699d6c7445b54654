package tradeapp;

import javax.swing.JPanel;

/**
 * A form view whose table function Enter runs (TradeFormEnterListener, OrderViewEnterListener). No
 * panel of the program is one.
 */
abstract class TradeFormView extends JPanel {

    abstract void table();
}
