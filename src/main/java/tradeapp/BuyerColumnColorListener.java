package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BuyerColumnColorListener
implements ActionListener
{
  private ColorSettingsWindow tradeFrame;
  
  BuyerColumnColorListener(ColorSettingsWindow frame)
  {
    this.tradeFrame = frame;
  }
  
  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    // A new dialog is built on every action, so it always reads the frame's current
    // buyerColumnColorLabel.
    ColorChooserDialog dialog = new ColorChooserDialog(tradeFrame.parentFrame, tradeFrame.buyerColumnColorLabel, "BuyerColumnColor", true);
    
    tradeFrame.showDialog(dialog);
  }
}
