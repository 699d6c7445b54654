/*
 * Handles key presses for the trade frame: Enter submits the trade, Escape disposes of the frame,
 * and every other key is ignored.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class FrameKeyListener
    extends KeyAdapter {
  
  private TradeFrame frame;
  
  FrameKeyListener(final TradeFrame frame) {
    this.frame = frame;
  }
  
  public final void keyPressed(KeyEvent evt) {
    if (evt.getKeyCode() == KeyEvent.VK_ENTER){
      frame.submitTrade();
    }
    
    if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
      frame.dispose();
    }
  }
  
}
