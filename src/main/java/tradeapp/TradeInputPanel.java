package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A panel whose input field takes the focus on an action while the panel is active (its
 * KseAnnouncementListener). No panel of the program is one.
 */
abstract class TradeInputPanel extends JPanel {

    JTextField inputField = new JTextField();

    abstract boolean isActive();

static final class KseAnnouncementListener
  implements ActionListener
{
  private TradeInputPanel panel;
  
  KseAnnouncementListener(TradeInputPanel panel)
  {
    this.panel = panel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    // Focus moves to the input field only while the panel is active.
    if (panel.isActive()) {
      panel.inputField.grabFocus();
    }
  }
}
}
