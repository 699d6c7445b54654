/*
 * Empties the holder's margin-equation table row by row, pauses briefly, then sends a fixed
 * margin-equation message through TradeClient, doing nothing when no user is logged in.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearRowsActionListener implements ActionListener
{
	private TradeAndMarginEquationFrame holder;

	ClearRowsActionListener(TradeAndMarginEquationFrame holder)
	{
		this.holder = holder;
	}

	public final void actionPerformed(ActionEvent e)
	{	
		final String s = "~MARGINEQ|$";
		
		// With no user logged in it returns before anything is cleared or sent.
		if(TradeClient.userId.equals(""))
		{
			return;
		}
		
		try
		{
			int rowCount;
		
			rowCount = holder.table.model.getRowCount();
		
			for(int i = 0; i < rowCount; i++)
			{
				// Always removes index 0 because each removal shifts the rest up; the count is
				// read once before the loop.
				holder.table.model.removeRow(0);
			}

			try
			{
				Thread.sleep(10L);
			}catch(InterruptedException ie){}

			TradeClient.sendMessage(s);

		}catch(Exception ex)
		{
			// Any failure while clearing or sending is swallowed, so the table may be left partly
			// cleared.
			return;			
		}	 
		
	}
}
