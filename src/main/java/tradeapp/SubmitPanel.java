package tradeapp;

import javax.swing.JPanel;

/**
 * A panel whose submit turns the main window's filter off (SubmitListener). No panel of the
 * program is one.
 */
abstract class SubmitPanel extends JPanel {

    TradeClient form;
}
