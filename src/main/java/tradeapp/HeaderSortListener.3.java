package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HeaderSortListener implements ActionListener {

  private GroupHeaderTable2 table;

  HeaderSortListener(GroupHeaderTable2 table) {
    this.table = table;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    GroupHeaderTable2 t = table;
    // Always sorts column 1, regardless of which header fired the event.
    t.sortColumn(1);
  }
}
