package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FilterCheckBoxListener implements ActionListener {

    FilterCheckBoxListener(FilterPanel filterpanel) {
        panel = filterpanel;
    }

    /**
     * Only unchecking acts; checking the box leaves the field text and TradeClient's filter state
     * unchanged.
     */
    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        // Unchecking the filter clears its text and resets the shared filter state
        if (!panel.filterCheckBox.isSelected()) {
            panel.filterField.setText("");
            TradeClient.filterEnabled = false;
            TradeClient.filterText = "";
        }       
    }

    private FilterPanel panel;
}
