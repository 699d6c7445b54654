package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** 
 * Lets the user choose the market change colour
 **/
final class ColorChooserListener implements ActionListener {
    private ColorHost owner;

    ColorChooserListener(ColorHost host) {
        owner = host;
    }

    /**
     * Each action builds a new dialog on the host's colorPanel and colorLabel, passing the name
     * MarketChangePlusColor.
     */
    @Override
    public final void actionPerformed(final ActionEvent event) {
        // user requested to choose the market change colour
        owner.showDialog(new ColorChooserDialog(owner.colorPanel,owner.colorLabel, "MarketChangePlusColor", true));
    }
}
