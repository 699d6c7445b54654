package tradeapp;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class  TradeFrame extends JInternalFrame implements InternalFrameListener
{
	public final boolean updateRow( String[] data )
	{
		int rowCount = tradeView.table.getRowCount();

		for (int i = 0 ; i < rowCount; i++)
		{
			// Only the first row whose column 0 equals data[1] changes; the zero test matches the
			// literal "0" only, so "0.0" keeps the row.
			if ( tradeView.model.getValueAt(i, 0).equals(data[1]) )
			{
				//If the first three values are all zero, delete that row
				if ( (data[2].equalsIgnoreCase("0")) && (data[3].equalsIgnoreCase("0")) && (data[4].equalsIgnoreCase("0")) )
				{
					// Returning right after removal keeps the loop off shifted indexes.
					tradeView.model.removeRow(i);
					return true;
				}
				else
				{
					// Fields 2 to 6 fill columns 1 to 5; a non-numeric field throws
					// NumberFormatException out of here.
					tradeView.model.setValueAt(  Vtrade.wrapInt(  new Integer(data[2]).intValue() ), i, 1);
					tradeView.model.setValueAt(  Vtrade.wrapFloat(  new Float(data[3]).floatValue() ), i, 2);
					tradeView.model.setValueAt(  Vtrade.wrapInt(  new Integer(data[4]).intValue() ), i, 3);
					tradeView.model.setValueAt(  Vtrade.wrapFloat(  new Float(data[5]).floatValue() ), i, 4);
					tradeView.model.setValueAt(  Vtrade.wrapInt(  new Integer(data[6]).intValue() ), i, 5);
					return true;
				}
			}
		}

		//No row found: add one unless the first three values are all zero
				if ( (data[2].equalsIgnoreCase("0")) && (data[3].equalsIgnoreCase("0")) && (data[4].equalsIgnoreCase("0")) )
				{
				}
				else
				{
					//the last three columns take fields 9, 8 and 7 in that order
					Object[] rowData={data[1], new Integer(data[2]), new Float(data[3]), new Integer(data[4]), new Float(data[5]),
								 new Integer(data[6]), new Float(data[9]), new Float(data[8]), new Float(data[7])};
					
					tradeView.model.addRow(rowData);
				}

		return true;
	}

	private void clearRows()
	{
		try
		{
			int rowcount = secondaryView.model.getRowCount();
			for( int i = 0; i< rowcount; i++)
			{
				// The count is read first and row 0 removed each pass, since each removal shifts
				// the rest up.
				secondaryView.model.removeRow(0);
			}

			rowcount = tradeView.model.getRowCount();

			for( int i = 0; i<rowcount; i++)
			{
				tradeView.model.removeRow(0);
			}

		} catch (Exception e) { }

		try { Thread.currentThread().sleep( 10 ); } catch( InterruptedException e ) { }
	}

	public final void refreshView()
	{
		 repaint();
	}

	@Override
	public void internalFrameClosing(InternalFrameEvent e) {
		//need to clear the table
		frame.clearRows();
	}

	@Override
	public void internalFrameClosed(InternalFrameEvent e) {

		try {
			// A failed send is ignored so the rows are still cleared below.
			t.out.writeUTF(t.codec.encode( "S9" ) );
		} catch (Exception e1) {
		}
		
		frame.clearRows();
	}
}
