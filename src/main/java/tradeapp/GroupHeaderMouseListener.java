/*
 * Mouse listener tied to one GroupHeaderTable; its enter and exit handlers are empty, and other
 * events keep MouseAdapter's empty defaults.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*package*/ final class GroupHeaderMouseListener extends MouseAdapter {

/**
 * Table passed in at construction.
 */
private GroupHeaderTable owner;

GroupHeaderMouseListener( GroupHeaderTable owner ) {
    this.owner = owner;
}

@Override
public final void mouseEntered( MouseEvent e ) {
}

@Override
public final void mouseExited( MouseEvent e ) {
}


}
