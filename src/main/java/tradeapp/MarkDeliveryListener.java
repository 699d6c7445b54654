package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Marks delivery for each table row whose entry field holds a quantity, sending all accepted rows
 * in one request.
 */
final class MarkDeliveryListener implements ActionListener
{
	private DeliveryFrame window;
	MarkDeliveryListener(DeliveryFrame window)
	{
		this.window=window;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent)
	{
		String mRequest = "";
		final ArrayList<JTextField> accepted = new ArrayList<JTextField>();
		final int count = this.window.table.getRowCount();
		if (count ==0)
			JOptionPane.showMessageDialog(this.window, "No Data Found. Reason: Nothing in your Holding ");
		else
		{
			for (int row=0; row<count; row++)
			{
				final String mQty=(String) this.window.table.getValueAt(row, 2);// marked quantity
				JTextField marked;
				// the entry field is only read when a marked quantity is present
				if (!mQty.equalsIgnoreCase("") && !((marked=(JTextField) this.window.table.getValueAt(row, 3)).getText().equals("")))
				{
					
					final String q=(String) this.window.table.getValueAt(row, 1); // Existing Quantity
					try
					{
						final int del= new Integer(marked.getText()).intValue(); // entered quantity
						final int marked_quantity= new Integer(mQty).intValue();
						final int rem = new Integer(q).intValue() - marked_quantity;
						// The entry may not exceed holding less the already marked quantity:
						// holding 100 with 30 marked allows up to 70.
						if (rem>= del)
						{
							// Cleared and disabled once the request is sent, so this row's entry cannot be
							// submitted again.
							accepted.add(marked);
							final String scrip=this.window.table.getValueAt(row, 0).toString();
							mRequest = mRequest +"M1|"+TradeClient.accountCode+"|"+scrip+"|"+del+"|*";
						}
						else
							JOptionPane.showMessageDialog(this.window, "Error: Couldnot Mark Delivery. Reason: Marked Quantity is more than holding");
					}
					catch(Exception e)
					{
						// A non-integer entry skips only this row; the other rows are still
						// processed.
						JOptionPane.showMessageDialog(this.window, "Please enter valid Integer quantity to mark for: "+this.window.table.getValueAt(row, 0).toString());
					}
				}
			}
			try
			{
				TradeClient.output.writeUTF(TradeClient.encoder.encrypt(mRequest));
				for (JTextField marked : accepted)
				{
					marked.setText("");
					marked.setEnabled(false);
				}
			}
			catch(Exception e)
			{
				// The encoder refuses an empty request, which the message below covers; after a
				// failed send the entries stay as they are, so the rows can be marked again.
				if (!mRequest.equalsIgnoreCase(""))
					JOptionPane.showMessageDialog(this.window, "Error: Couldnot Mark Delivery. Reason: the request could not be sent");
			}
			if (mRequest.equalsIgnoreCase(""))
				JOptionPane.showMessageDialog(this.window, "Delivery quantity not entered ");
		}
	}
}
