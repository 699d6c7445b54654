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
    ColorSettingsWindow localTradeFrame = this.tradeFrame;
    // A new dialog is built on every action, so it always reads the frame's current
    // buyerColumnColorLabel.
    ColorChooserDialog dialog = new ColorChooserDialog(localTradeFrame.parentFrame, localTradeFrame.buyerColumnColorLabel, "BuyerColumnColor", true);
    
    localTradeFrame.showDialog(dialog);
  }
}
