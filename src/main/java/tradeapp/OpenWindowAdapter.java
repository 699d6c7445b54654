package tradeapp;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Adapter class  for window open. Invokes connect method.
 */
final class OpenWindowAdapter extends WindowAdapter
{

  private TradeClient client;
  
  OpenWindowAdapter(TradeClient client){this.client=client;}
  
  @Override
  public final void windowOpened(WindowEvent ev)
  {
    // windowOpened fires only the first time the window is shown, so connect runs once.
    client.connect(); 
  }

}
