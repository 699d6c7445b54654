package tradeapp;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A form that hands the focus it gains on to its focus target (TargetFocusListener,
 * HeaderFocusListener, FocusRequestListener). No panel of the program is one.
 */
abstract class FocusForwardingForm extends JPanel {

    JComponent focusTarget;
}
