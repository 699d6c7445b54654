package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

final class HeaderSortMouseListener
    extends MouseAdapter {
  private JTable table;
  private String category;
  private JTableComponentGrpHeaderSec section;
  private OrderForm form;

  HeaderSortMouseListener(JTable table,
                          String s, JTableComponentGrpHeaderSec sec,
                          OrderForm il) {
    form = il;
    this.table = table;
    category = s;
    section = sec;

  }

  // A double-click on a row fills an order window with the quantity left to buy or sell.
  @Override
  public final void mousePressed(MouseEvent event) {
    // Only a double-click fills an order, but the repaint and the end of any cell edit below
    // happen on every press.
    if (event.getClickCount() >= 2) {
      int rowAtPoint = table.rowAtPoint(event.getPoint());
      OrderForm formLocal = form;
      JTableComponentGrpHeaderSec section = this.section;
      String s = category;
      int row = rowAtPoint;
      String category1 = s;
      JTableComponentGrpHeaderSec section1 = section;
      OrderForm form = formLocal;
      String symbol = "";
      int qty = 0;
      String side = "none";
      int value;
      int value1;
      if (category1.equalsIgnoreCase("session")) {
        symbol = section1.table.getValueAt(row, 0).toString();
        // Each cell read here must hold integer text, or new Integer throws NumberFormatException.
        qty = new Integer(section1.table.getValueAt(row, 5).toString()).intValue();
        value = new Integer(section1.table.getValueAt(row, 10).toString()).intValue();
        value1 = new Integer(section1.table.getValueAt(row, 11).toString()).intValue();
        // Example: column 5 = 100 and column 11 = 30 gives sell 70. Column 5 = -40 and column 10 =
        // 10 gives buy 30.
        if (qty - value1 > 0) {
          qty -= value1;
          side = "sell";
        }
        else if (qty + value < 0) {
          qty = -( (qty + value));
          side = "buy";
        }
      }
      else if (category1.equalsIgnoreCase("security")) {
        symbol = section1.table.getValueAt(row, 0).toString();
        qty = new Integer(section1.table.getValueAt(row, 1).toString()).intValue();
        value = new Integer(section1.table.getValueAt(row, 3).toString()).intValue();
        value1 = new Integer(section1.table.getValueAt(row, 5).toString()).intValue();
        // Example: 100 - 20 - 30 gives sell 50. This category never yields a buy.
        if (qty - value - value1 > 0) {
          qty -= value1 + value;
          side = "sell";
        }
      }
      // Any side other than "none" means qty is positive.
      if (!side.equals("none")) {
        OrderField field;
        // The first existing window, in this title order, is reused and only its side is changed.
        // A new window opens only when none exists.
        if ( (field = (OrderField)form.orderFields.getField("Buy Order")) == null) {
          field = (OrderField)form.orderFields.getField("Sell Order");
        }
        if (field == null) {
          field = (OrderField)form.orderFields.getField("Change former order (not recommended)");
        }
        if (field == null) {
          field = (OrderField)form.orderFields.getField("Cancel order");
        }
        if (field == null) {
          if (side.equalsIgnoreCase("BUY")) {
            form.orderFields.selectOrder("BUY", "REG");
            field = (OrderField)form.orderFields.getField("Buy Order");
          }
          else if (side.equalsIgnoreCase("SELL")) {
            form.orderFields.selectSellOrder("SELL", "REG");
            field = (OrderField)form.orderFields.getField("Sell Order");
          }
        }
        else if (side.equalsIgnoreCase("buy")) {
          field.sideCombo.setSelectedItem("BUY");
        }
        else {
          field.sideCombo.setSelectedItem("SELL");
        }
        try {
          field.setSelected(true);
        }
        catch (Exception e) {}
        // A dash at index 0 does not count, so such a symbol stays REG.
        if (symbol.indexOf("-") > 0) {
          if (symbol.indexOf("-PRO") > 0) {
            field.typeCombo.setSelectedItem("IPO");
          }
          else {
            field.typeCombo.setSelectedItem("FUT");
          }
        }
        else {
          field.typeCombo.setSelectedItem("REG");
        }
        field.symbolField.setText(symbol);
        field.descField.setText(Labels.priceHint);
        field.quantityField.setText(qty + "");
        field.toFront();
        try {
          field.setSelected(true);
          field.symbolField.grabFocus();
          field.lotField.requestFocus();
        }
        catch (Exception e1) {}
      }
    }
    table.repaint();
    // Ends any edit the clicks started in the table.
    if (table.isEditing()) {
      table.getCellEditor().stopCellEditing();
    }
  }

  @Override
  public final void mouseReleased(MouseEvent event) {
    table.columnAtPoint(event.getPoint());
  }

}
