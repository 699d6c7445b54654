package tradeapp;

import javax.swing.JInternalFrame;

/**
 * A dialog that Enter confirms and Escape closes (EnterEscapeKeyListener). No window of the
 * program is one yet.
 */
abstract class ConfirmDialog extends JInternalFrame {

    abstract void confirm();
}
