package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Price History View button: requests the history of the symbol in the field.
 */
final class ViewButtonListener implements ActionListener
{
    private PriceHistoryFrame frame;

    ViewButtonListener(PriceHistoryFrame frame)
    {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        frame.onViewClicked();
    }
}
