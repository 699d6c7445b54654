package tradeapp;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;

public final class ClockLabel extends JButton
{
   private Thread ticker = null;
   
   static int ticks = 0;
   
   public ClockLabel()
   {
      super( "Clock" );
      try
      {
         if ( this.ticker == null )
         {
            this.ticker = new TickerThread( this );
            // the lowest priority, so the ticker yields to other work
            this.ticker.setPriority( Thread.MIN_PRIORITY );
            this.ticker.start();
         }
         this.updateClock();
      }
      catch ( Exception e )
      {
         e.printStackTrace();
      }
   }
   
   // shows the time of day shifted by the known offset; nothing is shown until an offset is set
   public final void updateClock()
   {
      if ( Vtrade.timeOffset != -1L )
      {
         // Characters 11 to 19 of Date.toString() are the time of day plus a space, e.g. "14:03:27
         // ".
         this.setText( new Date( Calendar.getInstance().getTimeInMillis() + Vtrade.timeOffset )
                  .toString().substring( 11, 20 ) );
      }
   }
}
