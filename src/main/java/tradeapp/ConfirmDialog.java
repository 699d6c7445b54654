package tradeapp;

import javax.swing.JInternalFrame;

/**
 * A dialog that Enter confirms and Escape closes (EnterEscapeKeyListener). No window of the
 * program is one.
 */
abstract class ConfirmDialog extends JInternalFrame {

    abstract void confirm();
}
