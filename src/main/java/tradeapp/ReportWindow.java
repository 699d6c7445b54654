package tradeapp;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;

/**
 * A report window whose closing also closes its model (CloseAction). No window of the program is
 * one, so its members are declared here and left to the window that extends it.
 */
abstract class ReportWindow extends JInternalFrame {

    ReportModel model;

/**
 * Closing disposes the report window first, then closes its model.
 */
static final class CloseAction extends AbstractAction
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
}
