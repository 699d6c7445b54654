package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Deliverable holdings of the account: the mark table (Symbol, Qty, Marked, quantity to mark) and
 * the marked table (Symbol, marked Qty, tick). Each M0/M1/M2 reply row "~Mn|SYM|qty|marked|note$"
 * updates both; a note is the server's refusal.
 */
final class DeliveryFrame extends JInternalFrame {
  EditableTableModel model = new EditableTableModel();
  JTable table = new JTable(model);
  EditableTableModel deliveryModel = new EditableTableModel();
  JTable deliveryTable = new JTable(deliveryModel);
  private JScrollPane markPane = new JScrollPane(table);
  private JScrollPane markedPane = new JScrollPane(deliveryTable);
  JButton markButton = new JButton();
  JButton markedButton = new JButton();

  DeliveryFrame(TradeClient client) {
    super("Delivery", true, true, false, false);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.getContentPane().setLayout(null);
    this.getContentPane().setBackground(Color.lightGray);
    model.setColumnIdentifiers(new String[] {"Symbol", "Qty", "Marked", "Mark Qty"});
    deliveryModel.setColumnIdentifiers(new String[] {"Symbol", "Qty", "Delivered"});
    table.setRowHeight(22);
    table.getColumnModel().getColumn(3).setCellRenderer(new ComponentCellRenderer());
    table.getColumnModel().getColumn(3).setCellEditor(new ComponentEditor());
    deliveryTable.setRowHeight(22);
    deliveryTable.getColumnModel().getColumn(2).setCellRenderer(new ComponentCellRenderer());
    deliveryTable.getColumnModel().getColumn(2).setCellEditor(new ComponentEditor());
    markPane.setBounds(new Rectangle(8, 8, 380, 150));
    markButton.setText("Mark");
    markButton.setBounds(new Rectangle(298, 164, 90, 24));
    markButton.addActionListener(new MarkDeliveryListener(this));
    markedPane.setBounds(new Rectangle(8, 196, 380, 150));
    markedButton.setText("Marked");
    markedButton.setBounds(new Rectangle(298, 352, 90, 24));
    markedButton.addActionListener(new MarkedDeliveryListener(this));
    this.getContentPane().add(markPane, null);
    this.getContentPane().add(markButton, null);
    this.getContentPane().add(markedPane, null);
    this.getContentPane().add(markedButton, null);
    this.setBounds(new Rectangle(130, 130, 408, 420));
    this.setVisible(true);
  }

  /**
   * One holding: fields[1] symbol, [2] quantity, [3] marked quantity, [4] refusal note (empty when
   * accepted). A symbol already listed keeps its entry field and tick box.
   */
  final void updateRow(String[] fields) {
    if (fields.length > 4 && !fields[4].equals("")) {
      JOptionPane.showMessageDialog(this, "Error: Couldnot Mark Delivery. Reason: " + fields[4]);
    }
    int row = find(model, fields[1]);
    if (row < 0) {
      model.addRow(new Object[] {fields[1], fields[2], fields[3], new JTextField()});
    }
    else {
      model.setValueAt(fields[2], row, 1);
      model.setValueAt(fields[3], row, 2);
    }
    row = find(deliveryModel, fields[1]);
    if (Integer.parseInt(fields[3]) == 0) {
      if (row >= 0) {
        // the tick box being edited is put back before its row goes
        if (deliveryTable.isEditing()) {
          deliveryTable.getCellEditor().stopCellEditing();
        }
        deliveryModel.removeRow(row);
      }
    }
    else if (row < 0) {
      deliveryModel.addRow(new Object[] {fields[1], fields[3], new JCheckBox()});
    }
    else {
      deliveryModel.setValueAt(fields[3], row, 1);
    }
    // the entry fields and tick boxes are cell values, not children: repaint shows their changes
    table.repaint();
    deliveryTable.repaint();
  }

  private static int find(EditableTableModel m, String symbol) {
    for (int i = 0; i < m.getRowCount(); i++) {
      if (symbol.equals(m.getValueAt(i, 0))) {
        return i;
      }
    }
    return -1;
  }
}
