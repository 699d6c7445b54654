package tradeapp;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JInternalFrame;

/**
 * Focus that reaches the frame itself is handed on to the frame's last focused component, or its
 * first one when none has had focus yet.
 */
final class FrameFocusListener extends FocusAdapter
{
    private JInternalFrame frame;

    FrameFocusListener(JInternalFrame frame)
    {
        this.frame = frame;
    }

    @Override
    public final void focusGained(FocusEvent event)
    {
        Component target = frame.getMostRecentFocusOwner();
        if (target != null && target != frame)
        {
            target.requestFocus();
        }
    }
}
