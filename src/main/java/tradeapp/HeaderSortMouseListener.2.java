package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HeaderSortMouseListener
    extends MouseAdapter {
  private SortHandler handler;

  HeaderSortMouseListener( SortHandler handler ) {
    this.handler = handler;
  }

    @Override
    public final void mouseClicked(MouseEvent e) {
        // passes every click on unfiltered, whatever button or click count
        handler.handleClick(e);
    }
}
