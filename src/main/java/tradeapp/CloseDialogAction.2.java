package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An extension of {@link javax.swing.Action} that is used to properly close the
 * {@link TradeWindow}.
 */
final class CloseDialogAction extends AbstractAction {

    /** Reference to the {@link TradeWindow} to be closed */
    private TradeWindow window;

    /**
     * Construct an {@link javax.swing.Action} to close the passed window.
     *
     * @param   window  Reference to the {@link TradeWindow} to be closed
     */
    CloseDialogAction(TradeWindow window) {
        // No name or icon is passed, so a button built from this action gets no text from it.
        super();
        // Held so that closing through this action always resets the window's model before the
        // window is disposed.
        this.window = window;
    }

    /**
     * When the action is performed, close the attached {@link TradeWindow}.
     *
     * @param   e   An event object describing the event
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // reset the underlying model
        window.model.reset();

        // close the window
        window.dispose();
    }
}
