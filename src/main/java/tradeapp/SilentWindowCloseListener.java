/*
 * Gives an empty windowClosing handler, so close requests reaching this listener run no code of
 * their own.
 */
package tradeapp;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Ignores window closing requests
final class SilentWindowCloseListener extends WindowAdapter {
  @Override
  public final void windowClosing(WindowEvent event) {
  }
}
