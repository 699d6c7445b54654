package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;

/**
 * Escape in the Portfolio and Price History windows: closes the window the way its close box does,
 * so the frame's closing bookkeeping runs before it is disposed.
 */
final class CloseHoldingAction extends AbstractAction
{
    private JInternalFrame frame;

    CloseHoldingAction(JInternalFrame frame)
    {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // A bare dispose() would skip INTERNAL_FRAME_CLOSING.
        this.frame.doDefaultCloseAction();
    }
}
