package tradeapp;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A contact panel whose e-mail label reacts to the mouse (MailtoLabelMouseListener). No panel of
 * the program is one.
 */
abstract class ContactView extends JPanel {

    JLabel emailLabel = new JLabel();
}
