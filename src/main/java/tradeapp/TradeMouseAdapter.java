/*
 * Forwards mouse clicks and mouse presses to one handler, so one ordinary click reaches it twice.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TradeMouseAdapter
  extends MouseAdapter
{
  private TradeMouseHandler handler;
  
  TradeMouseAdapter(TradeMouseHandler handler)
  {
    this.handler = handler;
  }
  
  @Override
  public final void mouseClicked(MouseEvent evt)
  {
    this.handler.handleMouse(evt);
  }
  
  @Override
  public final void mousePressed(MouseEvent evt)
  {
    // AWT delivers the press before the click for the same gesture.
    this.handler.handleMouse(evt);
  }
}
