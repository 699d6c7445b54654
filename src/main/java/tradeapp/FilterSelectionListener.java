/*
 * Reads the client's filter combo selection when an action fires and hands it to applyFilter, so
 * the client does the filtering.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FilterSelectionListener implements ActionListener
{
    private TradeClient client;

    FilterSelectionListener(TradeClient client)
    {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // The cast expects the combo to hold Strings; a null selection stays null.
        String selectedItem = (String) this.client.filterCombo.getSelectedItem();
        this.client.applyFilter(true, selectedItem);
    }
}
