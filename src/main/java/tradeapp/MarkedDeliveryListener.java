package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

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
    int rowCount = dialog.deliveryTable.getRowCount();
    String request = "";
    ArrayList<JCheckBox> ticked = new ArrayList<JCheckBox>();
    // Only an empty table shows the message; with rows but none checked, nothing is sent (the
    // encoder refuses an empty request) and nothing is shown.
    if (rowCount != 0)
    {
      for (int i = 0; i < rowCount; i++)
      {
        JCheckBox b;
        if ((b = (JCheckBox)dialog.deliveryModel.getValueAt(
          i, 2)).
          isSelected())
        {
          String shopName = dialog.deliveryModel.getValueAt(i, 
            0).toString();
          String qty = dialog.deliveryModel.getValueAt(i, 
            1).toString();
          // Each checked row appends one record, e.g. shop A, qty 5 gives M2|id|A|5|*, and records
          // are concatenated.
          request = new StringBuilder(String.valueOf(request)).append("M2|").append(TradeClient.accountCode).append(
            "|").append(shopName).append("|").append(qty).append(
            "|*").toString();
          ticked.add(b);
        }
      }
      // Rows are disabled only once the write succeeds; after a failed one they can be sent again.
      try
      {
        TradeClient.output.writeUTF(TradeClient.encoder.encrypt(request));
        for (JCheckBox b : ticked)
        {
          // a row that has been sent can no longer be toggled
          b.setEnabled(false);
          b.setFocusable(false);
        }
      }
      catch (Exception localException)
      {
        if (!request.equals(""))
          JOptionPane.showMessageDialog(dialog, "Error: Couldnot Deliver Marked Quantity. Reason: the request could not be sent");
      }
    }
    else
    {
      JOptionPane.showMessageDialog(dialog, "Your Marked Delivery Quantity is 0");
    }
  }
}
