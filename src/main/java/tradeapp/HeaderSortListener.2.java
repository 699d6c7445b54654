package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HeaderSortListener implements ActionListener {
    HeaderSortListener(SymbolRequestPanel symbolrequestpanel) {
        panel = symbolrequestpanel;
    }

    /**
     * Sends a fixed request string; the event itself is not read.
     */
    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        SymbolRequestPanel owner = panel;
        String s = "~SYMBOLDATA|$";

        try {
            // If this throws, the catch returns before any control is disabled, so they all stay
            // usable.
            GroupHeaderTable.setSymbolData(s);
            // Lock the controls while the symbol data request is pending
            owner.requestControl.setEnabled(false);
            owner.symbolControl.setEnabled(false);
            owner.listControl.setEnabled(false);
            owner.optionControl.setEnabled(false);
            owner.actionControl.setEnabled(false);
        } catch (Exception exception) {
            return;
        }
    }

    private SymbolRequestPanel panel;
}
