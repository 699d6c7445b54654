package tradeapp;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameListener;

public class TradeInternalFrame extends JInternalFrame
                                    implements InternalFrameListener {

     
// Updates, removes or adds the row whose first column matches cur_values[1].
public final boolean updateRow(String[] cur_values) {
    int nRow = table.model.getRowCount();
    String my_id = cur_values[1];
    // Any field that does not parse throws NumberFormatException before the table is touched.
    // cur_values[0] is never read.
    Integer my_qty = new Integer(cur_values[2]);     
    Float my_bprice = new Float(cur_values[3]);
    Integer my_sqty = new Integer(cur_values[4]);
    Float my_sprice = new Float(cur_values[5]);
    Integer my_bonus = new Integer(cur_values[6]);
    Integer my_extra = new Integer(cur_values[7]);
    Float my_fee = new Float(cur_values[8]);
    Float my_tax = new Float(cur_values[9]);
    Float my_total = new Float(my_fee+my_tax);
    // average price of the net quantity, 0 when bought and sold quantities match
    Float my_avg = new Float(((my_qty.intValue()-my_sqty.floatValue())==0) ? 
            0f : ((my_qty*my_bprice)-(my_sqty*my_sprice))/(my_qty-my_sqty.floatValue()));
    // Net quantity: buying 10 at 5.0 and selling 4 at 6.0 gives 6, with an average of (50-24)/6 ≈
    // 4.33.
    Integer my_nqty = new Integer(my_qty-my_sqty);
    for (int i=0; i<nRow; i++) {
        if (table.model.getValueAt(i, 0).equals(my_id)) {
            // Only the quantity, price, bonus and extra fields are checked for zero; fee and tax
            // are ignored, so a row that has only fee or tax still gets removed.
            if (my_qty==0 && my_bprice==0 && my_sqty==0 && my_sprice==0 &&
                    my_bonus==0 && my_extra==0) table.model.removeRow(i);
            else {
                table.model.setValueAt(my_id, i, 0); 
                table.model.setValueAt(Vtrade.wrapInt(my_qty), i, 1); 
                table.model.setValueAt(Vtrade.wrapFloat(my_bprice), 
                        i, 2); 
                table.model.setValueAt(Vtrade.wrapInt(my_sqty), 
                        i, 3); 
                table.model.setValueAt(Vtrade.wrapFloat(my_sprice), 
                        i, 4); 
                table.model.setValueAt(Vtrade.wrapInt(my_nqty), 
                        i, 5); 
                table.model.setValueAt(Vtrade.wrapFloat(my_avg), 
                        i, 6); 
                table.model.setValueAt(Vtrade.wrapFloat(my_fee), 
                        i, 7); 
                table.model.setValueAt(Vtrade.wrapFloat(my_tax), 
                        i, 8); 
                table.model.setValueAt(Vtrade.wrapFloat(my_total), 
                        i, 9); 
                table.model.setValueAt(Vtrade.wrapInt(my_bonus), 
                        i, 10); 
                table.model.setValueAt(Vtrade.wrapInt(my_extra), 
                        i, 11); 
            }
            // Stops at the first row with a matching id, so any later duplicates stay unchanged.
            // The method returns true on every path.
            return true;
        }
    }
    // When no row matches and all fields are zero, no row is added.
    if (my_qty==0 && my_bprice==0 && my_sqty==0 && my_sprice==0 &&
            my_bonus==0 && my_extra==0) ;
    else {
        Object data[] = {my_id, my_qty, my_bprice, my_sqty, my_sprice,
                         my_nqty, my_avg, my_fee, my_tax, my_total,
                         my_bonus, my_extra};
        table.model.addRow(data);
    }
    return true;
};

} // public class TradeInternalFrame extends JInternalFrame
