/*
 * Handles any action event by asking the TabHost given at construction to switch to tab index 2.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TabListener
    implements ActionListener {

    private TabHost tabs;

    TabListener(TabHost tabs) {
        this.tabs = tabs;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        tabs.setTab(2);
    }
}
