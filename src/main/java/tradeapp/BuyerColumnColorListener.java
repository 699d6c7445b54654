package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BuyerColumnColorListener
implements ActionListener
{
  private ColorSettingsWindow window;
  
  BuyerColumnColorListener(ColorSettingsWindow window)
  {
    this.window = window;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    // A new dialog is built on every action, so it always reads the window's current
    // buyerColumnColorLabel.
    ColorChooserDialog dialog = new ColorChooserDialog(window.parentFrame, window.buyerColumnColorLabel, "BuyerColumnColor", true);
    
    window.showDialog(dialog);
  }
}
