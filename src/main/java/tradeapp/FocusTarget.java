package tradeapp;

import javax.swing.JComponent;

/**
 * A form that hands the focus on to its focus component, when it can (FocusOnActionListener,
 * ForwardFocusListener). No panel of the program is one.
 */
abstract class FocusTarget {

    JComponent focusComponent;

    abstract boolean canFocus();
}
