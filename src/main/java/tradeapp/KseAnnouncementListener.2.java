package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KseAnnouncementListener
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
    TradeInputPanel panel = this.panel;
    // Focus moves to the input field only while the panel is active.
    if (panel.isActive()) {
      panel.inputField.grabFocus();
    }
  }
}
