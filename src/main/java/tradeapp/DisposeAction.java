/*
 * Swing action that disposes the dialog window given at construction each time it is performed.
 */
package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class DisposeAction extends AbstractAction {
    private DialogWindow frame;

    DisposeAction(DialogWindow window) {
        super();
        this.frame = window;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        this.frame.dispose();
    }
}
