/*
 * Handles mouse events on a contact view's email label: entering turns the label green, leaving
 * turns it dark blue, and a click builds a mailto string from the trimmed label text.
 */
package tradeapp;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MailtoLabelMouseListener
        extends MouseAdapter {

    private ContactView view;

    MailtoLabelMouseListener(ContactView view) {
        this.view = view;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        // The mailto address is only built here; nothing is opened with it.
        new StringBuilder("mailto:")
                .append(view.emailLabel.getText()
                .trim());
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        view.emailLabel.setForeground(new Color(0, 228, 0));
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        // Sets dark blue on every exit, whatever colour the label had before the pointer entered.
        view.emailLabel.setForeground(new Color(0, 0, 118));
    }
}
