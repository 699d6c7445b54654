/*
 * Opens the shared view's popup menu where the user right-clicks.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class PopupMouseListener extends MouseAdapter {
  private TradeView view;

  PopupMouseListener(final TradeView view) {
    this.view = view;
  }

  @Override
  public final void mouseClicked(final MouseEvent e) {
    // Only right clicks not already marked as popup triggers open the menu here.
    if ((SwingUtilities.isRightMouseButton(e))
        && (!e.isPopupTrigger())) {
      view.popupMenu.show(e.getComponent(), e.getX(), e.getY());
    }
  }
}
