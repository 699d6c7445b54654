/*
 * Shows five read-only, labelled text fields, one row each, filled from a CLIENTINFO reply by
 * showDetail. The fields array is sized from LABELS, so labels and fields stay in step by index.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * The client's details as the CLIENTINFO reply gives them: "~CLIENTINFO|code|name|katsCode|
 * address|phone$".
 */
final class ClientDetailFrame extends JInternalFrame {
  private static final String[] LABELS = {"Account", "Name", "Kats Code", "Address", "Phone"};
  JTextField[] fields = new JTextField[LABELS.length];

  ClientDetailFrame(TradeClient client) {
    super("Client Detail", true, true, false, false);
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
    for (int i = 0; i < LABELS.length; i++) {
      JLabel label = new JLabel(LABELS[i]);
      label.setFont(new Font("Tahoma", Font.BOLD, 11));
      // Each row sits 28 pixels below the last; for example, Phone (i = 4) is at y = 12 + 112 =
      // 124.
      label.setBounds(new Rectangle(10, 12 + i * 28, 80, 20));
      fields[i] = new JTextField();
      fields[i].setEditable(false);
      fields[i].setBounds(new Rectangle(95, 12 + i * 28, 250, 21));
      this.getContentPane().add(label, null);
      this.getContentPane().add(fields[i], null);
    }
    this.setBounds(new Rectangle(140, 140, 370, 190));
    this.setVisible(true);
  }

  /**
   * Shows fields[1..5] of the reply; missing ones stay empty.
   */
  final void showDetail(String[] reply) {
    for (int i = 0; i < fields.length; i++) {
      // reply[0] is the tag, so field i shows reply[i + 1]. For a three-element reply, Account and
      // Name are filled and the other three fields are cleared, so no text from an earlier client
      // is left behind.
      fields[i].setText(i + 1 < reply.length ? reply[i + 1] : "");
    }
  }
}
