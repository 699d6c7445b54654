package tradeapp;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Adapter class  for window close. Does nothing.
 */
final class CloseWindowAdapter extends WindowAdapter
{

  /**
   * The empty body means a close-box click runs no handler from this adapter.
   */
  @Override
  public final void windowClosing(WindowEvent ev)
  {
    //Ignore this event
  }

}
