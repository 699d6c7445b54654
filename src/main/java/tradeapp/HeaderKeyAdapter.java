/*
 * Key listener that holds a grouped table header but ignores every key press.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class HeaderKeyAdapter
    extends KeyAdapter
{
    HeaderKeyAdapter( JTableComponentGrpHeader header )
    {  this.header = header;
    }

    @Override
    public final void keyPressed( KeyEvent e )
    {
    }

// <<Private Variables>>
    private JTableComponentGrpHeader header;
}
