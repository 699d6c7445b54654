package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Resets the screen to step one whenever the action fires.
 */
final class ScreenStepListener
    implements ActionListener
{
    private TradeScreen window;

    ScreenStepListener(final TradeScreen window)
    { this.window = window; }

    public final void actionPerformed(ActionEvent event)
    {
        {
            final TradeScreen _window = window;
            _window.refreshItems();
            _window.setStep(1);
            // At step one, only cancel and reset stay enabled; navigation and submit are off.
            _window.nextButton.setEnabled(false);
            _window.backButton.setEnabled(false);
            _window.submitButton.setEnabled(false);
            _window.cancelButton.setEnabled(true);
            _window.resetButton.setEnabled(true);
        }
    }
}
