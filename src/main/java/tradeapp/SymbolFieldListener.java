package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the Price History symbol field does what the View button does.
 */
final class SymbolFieldListener implements ActionListener
{
    private PriceHistoryFrame frame;

    SymbolFieldListener(PriceHistoryFrame frame)
    {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        frame.onViewClicked();
    }
}
