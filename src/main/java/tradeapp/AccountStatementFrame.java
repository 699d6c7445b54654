/*
 * Shows an account's ledger in a read-only table and keeps the same entries as fixed-width text
 * lines for printing. The two stores are filled together: each addEntry call appends one table row
 * and one line. Both start with two header lines built from the shared static
 * TradeClient.accountCode. reloadData empties both, writes the header again and sends an encrypted
 * F0 request for that same code, so the replies that follow refill the window through addEntry.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The account's ledger as the F0 reply gives it, one "~F0|date|particulars|debit|credit$" per
 * entry. Reload sends F0 again, Print prints the lines, Close disposes the window.
 */
final class AccountStatementFrame extends JInternalFrame {
  DefaultTableModel model = new DefaultTableModel(new String[] {"Date", "Particulars",
      "Debit", "Credit"}, 0);
  JTable table = new JTable(model);
  private JScrollPane scrollPane = new JScrollPane(table);
  // the statement as printable lines, kept beside the table rows
  LinkedList lines = new LinkedList();
  private JButton reloadButton = new JButton();
  private JButton printButton = new JButton();
  private JButton closeButton = new JButton();

  AccountStatementFrame(TradeClient client) {
    super("Account Statement", true, true, false, false);
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // With no layout manager, every component appears only where its setBounds rectangle puts it.
    this.getContentPane().setLayout(null);
    this.getContentPane().setBackground(Color.lightGray);
    // A disabled table shows the rows but lets the user neither select nor edit them.
    table.setEnabled(false);
    scrollPane.setBounds(new Rectangle(8, 8, 520, 300));
    reloadButton.setText("Reload");
    reloadButton.setBounds(new Rectangle(176, 316, 90, 24));
    reloadButton.addActionListener(new ReloadReportListener(this));
    printButton.setText("Print");
    printButton.setBounds(new Rectangle(274, 316, 90, 24));
    printButton.addActionListener(new PrintListAction(this));
    closeButton.setText("Close");
    closeButton.setBounds(new Rectangle(372, 316, 90, 24));
    closeButton.addActionListener(new CloseReportListener(this));
    this.getContentPane().add(scrollPane, null);
    this.getContentPane().add(reloadButton, null);
    this.getContentPane().add(printButton, null);
    this.getContentPane().add(closeButton, null);
    this.setBounds(new Rectangle(120, 120, 548, 380));
    this.setVisible(true);
    // The header is added once here, so lines holds the title and column line before any entry
    // arrives.
    addHeader();
  }

  private void addHeader() {
    lines.add("ACCOUNT STATEMENT  " + TradeClient.accountCode);
    lines.add(line("Date", "Particulars", "Debit", "Credit"));
  }

  private static String line(String date, String particulars, String debit, String credit) {
    // Date is padded to 12 characters and particulars to 36, while debit and credit are
    // right-aligned in 14 each, making 76 characters per line; a longer value is not cut and
    // pushes the later columns right.
    return String.format("%-12s%-36s%14s%14s", date, particulars, debit, credit);
  }

  /**
   * One ledger entry: fields[1] date, [2] particulars, [3] debit, [4] credit.
   */
  final void addEntry(String[] fields) {
    // fields[0] is the reply's tag and is skipped; the array needs at least five elements.
    model.addRow(new Object[] {fields[1], fields[2], fields[3], fields[4]});
    lines.add(line(fields[1], fields[2], fields[3], fields[4]));
  }

  /**
   * Clears the statement and asks for it again.
   */
  final void reloadData() {
    // The model and lines are emptied before the header goes back in, so a reload never doubles
    // the header.
    model.setRowCount(0);
    lines.clear();
    addHeader();
    try {
      // With an empty account code no request is sent, and only the header lines remain.
      if (!TradeClient.accountCode.equalsIgnoreCase("")) {
        // An exception from encrypting or writing is swallowed, leaving the window emptied and
        // waiting.
        TradeClient.output.writeUTF(TradeClient.encoder.encrypt("F0|" + TradeClient.accountCode));
      }
    }
    catch (Exception e) {}
  }
}
