/*
 * Refills a table when an action fires: after calling the table's refreshRows, it walks the shared
 * rows store in Vtrade and adds each row whose status is Y, in either case.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

final class RowFilterListener
implements ActionListener
{
    private TradeTable table;

    RowFilterListener(TradeTable table)
    {
    this.table=table;
    }

    public final void actionPerformed(ActionEvent ae) {
         table.refreshRows();
         Enumeration enumeration=Vtrade.rows.elements();
            while(enumeration.hasMoreElements())
            {
                TradeRow rw = (TradeRow)enumeration.nextElement();
                try
                {
                 // A row with a null status throws here and the catch skips just that row, so the
                 // remaining rows are still added.
                 if(rw.status.equalsIgnoreCase("Y"))
                   table.addRow(rw.code,rw.name,rw.date,rw.status,rw.amount);
                }
                catch(Exception e)
                {
                    //GO TO NEXT ELEMENT
                }
            }
        }
    }
