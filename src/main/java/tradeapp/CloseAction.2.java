package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Closing disposes the report window first, then closes its model.
 */
final class CloseAction extends AbstractAction
{

    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        frame.dispose();
        frame.model.close();
    }

    CloseAction(ReportWindow reportwindow)
    {
        super();
        frame = reportwindow;
    }

    private ReportWindow frame;
}
