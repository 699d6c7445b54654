package tradeapp;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

/**
 * The "Net Equity / Exposure Equation" window, which the client picked in the client table is put
 * into and recomputed for (ClientPickListener). No window of the program is one, so its
 * members are declared here for a window that extends it.
 */
abstract class EquityPanel extends JInternalFrame {

    JTextField clientIdField = new JTextField();
    JTextField clientNameField = new JTextField();

    abstract void update();
}
