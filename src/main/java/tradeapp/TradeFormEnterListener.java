package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TradeFormEnterListener
  extends KeyAdapter
{
  // TradeFormEnterListener.java

  private TradeFormView view;

  // create enter button listener
  TradeFormEnterListener (TradeFormView view)
  {
    this.view = view;
  }

  // activate table function with enter button
  public final void keyPressed (KeyEvent ke)
  {
    // Only enter calls table on the form; other keys do nothing.
    if (ke.getKeyCode () == KeyEvent.VK_ENTER)
      view.table ();
  }
}
