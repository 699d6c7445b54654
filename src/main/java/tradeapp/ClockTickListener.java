package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClockTickListener implements ActionListener
{
   private TickHandler target = null;

   /**
    * Every timer event goes to handleTick; the event itself is ignored.
    */
   ClockTickListener( TickHandler target )
   {
      this.target = target;
   }

   @Override
   public final void actionPerformed( ActionEvent e )
   {
      this.target.handleTick();
   }
}
