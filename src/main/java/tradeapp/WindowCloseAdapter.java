/*
 * Window listener whose closing handler is empty, so it adds no behaviour.
 */
package tradeapp;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseAdapter
   extends WindowAdapter
{
   @Override
   public final void windowClosing( WindowEvent e )
   {
   }
}
