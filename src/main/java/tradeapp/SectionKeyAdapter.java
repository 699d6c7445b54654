/*
 * Key listener that holds a grouped header section but leaves every key press unhandled.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SectionKeyAdapter
    extends KeyAdapter
{
    SectionKeyAdapter( JTableComponentGrpHeaderSec section )
    {  this.section = section;
    }

   @Override
   public final void keyPressed( KeyEvent e )
    {
    }

// <<Private Variables>>
    private JTableComponentGrpHeaderSec section;

}
