package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClockTickListener implements ActionListener
{
   private ClockLabel target = null;

   /**
    * Every timer event goes to updateClock; the event itself is ignored.
    */
   ClockTickListener( ClockLabel target )
   {
      this.target = target;
   }

   @Override
   public final void actionPerformed( ActionEvent e )
   {
      this.target.updateClock();
   }
}
