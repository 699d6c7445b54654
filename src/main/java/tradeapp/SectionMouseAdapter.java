/*
 * Mouse listener tied to a grouped header section; its click and press handlers are empty, so no
 * mouse event changes anything.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SectionMouseAdapter
    extends MouseAdapter
{
    SectionMouseAdapter( JTableComponentGrpHeaderSec section )
    {  this.section = section;
    }

   @Override
   public final void mouseClicked( MouseEvent e )
    {
    }

    @Override
    public final void mousePressed( MouseEvent e )
    {
    }

// <<Private Variables>>
    private JTableComponentGrpHeaderSec section;

}
