package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class OrderViewEnterListener
  extends KeyAdapter
{
  // OrderViewEnterListener.java

  private TradeFormView view;

  // initialize OrderView enter key listener
  OrderViewEnterListener (TradeFormView view)
  {
    this.view = view;
  }

  // activate table function with enter button
  public final void keyPressed (KeyEvent ke)
  {
    // Only the enter key calls table; every other key press is ignored here.
    if (ke.getKeyCode () == KeyEvent.VK_ENTER)
      view.table ();
  }
}
