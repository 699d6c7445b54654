package tradeapp;

import java.awt.event.MouseAdapter;

/**
 * Mouse listener of the Price History table panel; its events are ignored.
 */
final class HistoryTableMouseListener extends MouseAdapter
{
    HistoryTableMouseListener(PriceHistoryFrame frame)
    {
    }
}
