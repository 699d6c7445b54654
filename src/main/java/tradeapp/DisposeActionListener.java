package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;

/**
 * Disposes the window on any action event; nothing is confirmed or checked first.
 */
final class DisposeActionListener
        implements ActionListener {
    private JInternalFrame window;

    DisposeActionListener(JInternalFrame window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.window.dispose();
    }
}
