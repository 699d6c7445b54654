/*
 * Action listener that moves a trade screen back to step 1 by refreshing its items, setting the
 * step, then setting its buttons' enabled states.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ScreenStepListener
    implements ActionListener
{
    private TradeScreen window;

    ScreenStepListener(final TradeScreen window)
    { this.window = window; }

    public final void actionPerformed(ActionEvent event)
    {
        window.refreshItems();
        window.setStep(1);
        // Of these five buttons, only cancel and reset stay enabled after the move to step 1.
        window.nextButton.setEnabled(false);
        window.backButton.setEnabled(false);
        window.submitButton.setEnabled(false);
        window.cancelButton.setEnabled(true);
        window.resetButton.setEnabled(true);
    }
}
