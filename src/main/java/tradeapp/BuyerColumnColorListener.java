package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BuyerColumnColorListener
implements ActionListener
{
  private TradeFrame tradeFrame;
  
  BuyerColumnColorListener(TradeFrame frame)
  {
    this.tradeFrame = frame;
  }
  
  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    TradeFrame localTradeFrame = this.tradeFrame;
    // A new dialog is built on every action, so it always reads the frame's current
    // colorSelection.
    ColorChooserDialog dialog = new ColorChooserDialog(localTradeFrame.parentFrame, localTradeFrame.colorSelection, "BuyerColumnColor", true);
    
    localTradeFrame.showDialog(dialog);
  }
}
