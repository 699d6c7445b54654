package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Price History "Graph History" button: opens the candle chart of the rows last received.
 */
final class GraphButtonListener implements ActionListener
{
    private PriceHistoryFrame frame;

    GraphButtonListener(PriceHistoryFrame frame)
    {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        String[] args = frame.storedArgs;
        if (args == null)
        {
            return;
        }
        // The reply's rows after its five header entries, six wire fields each, raw volume kept.
        String[][] candles = new String[(args.length - 5) / 6][6];
        for (int row = 0; row < candles.length; row++)
        {
            System.arraycopy(args, 5 + row * 6, candles[row], 0, 6);
        }
        GraphHistoryView view = new GraphHistoryView(args[0], candles);
        frame.tradeClient.desktop.add(view);
        view.show();
        try
        {
            view.setSelected(true);
        }
        catch (Exception e)
        {
        }
    }
}
