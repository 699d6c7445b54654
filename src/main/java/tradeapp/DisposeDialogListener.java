package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisposeDialogListener implements ActionListener {
    private OrderDialog dialog;

    DisposeDialogListener(final OrderDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Event details are ignored; every action disposes the dialog given at construction.
        this.dialog.dispose();
    }
}
