/*
 * Reacts to an action by refreshing the panel, setting its mode to 2, and leaving only the stop
 * and pause buttons enabled.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonStateActionListener
        implements ActionListener {

    /**
     * The panel whose mode and buttons this listener changes; it is set once in the constructor.
     */
    private TradePanel panel;

    ButtonStateActionListener(TradePanel target) {
        panel = target;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.refresh();
        panel.setMode(2);
        panel.startButton.setEnabled(false);
        panel.connectButton.setEnabled(false);
        panel.stopButton.setEnabled(true);
        panel.configButton.setEnabled(false);
        panel.pauseButton.setEnabled(true);
    }
}
