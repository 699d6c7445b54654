package tradeapp;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * This does nothing on close. The window stays open only if its default close operation is
 * DO_NOTHING_ON_CLOSE.
 */
final class IgnoreCloseWindowListener extends WindowAdapter {
  //Adapter for ignoring the close button
  @Override
  public final void windowClosing(WindowEvent e) { }
}
