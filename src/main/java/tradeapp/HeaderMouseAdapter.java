/*
 * Mouse listener tied to a grouped table header whose click and press handlers are both empty, so
 * it reacts to no mouse event.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HeaderMouseAdapter
    extends MouseAdapter
{
    HeaderMouseAdapter( JTableComponentGrpHeader header )
    {  this.header = header;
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
    private JTableComponentGrpHeader header;
}
