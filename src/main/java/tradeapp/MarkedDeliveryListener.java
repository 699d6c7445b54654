package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

final class MarkedDeliveryListener
  implements ActionListener
{
  private DeliveryFrame dialog;
  
  MarkedDeliveryListener(DeliveryFrame dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    DeliveryFrame owner = this.dialog;
    int rowCount = owner.deliveryTable.getRowCount();
    String Marked2 = "";
    // Only an empty table shows the message; with rows but none checked, an empty string is still
    // sent.
    if (rowCount != 0)
    {
      for (int i = 0; i < rowCount; i++)
      {
        JCheckBox b;
        if ((b = (JCheckBox)owner.deliveryModel.getValueAt(
          i, 2)).
          isSelected())
        {
          String shopName = owner.deliveryModel.getValueAt(i, 
            0).toString();
          String qty = owner.deliveryModel.getValueAt(i, 
            1).toString();
          // Each checked row appends one record, e.g. shop A, qty 5 gives M2|id|A|5|*, and records
          // are concatenated.
          Marked2 = new StringBuilder(String.valueOf(Marked2)).append("M2|").append(TradeClient.accountCode).append(
            "|").append(shopName).append("|").append(qty).append(
            "|*").toString();
          // a row that has been sent can no longer be toggled
          b.setEnabled(false);
          b.setFocusable(false);
        }
      }
      // Rows are already disabled here, and a failed write is ignored, so they stay locked.
      try
      {
        TradeClient.output.writeUTF(TradeClient.encoder.encrypt(Marked2));
      }
      catch (Exception localException) {}
    }
    else
    {
      JOptionPane.showMessageDialog(owner, "Your Marked Delivery Quantity is 0");
    }
  }
}
