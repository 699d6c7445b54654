package tradeapp;
import java.awt.event.MouseEvent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameListener;

public class MarketByOrderFrame extends JInternalFrame implements InternalFrameListener {

    private void clearFields(){
	orderIdField.setText("");
        priceField.setText("");
	JLabel labelObj;
	// Assumes a 10 by 3 grid holding JLabel cells.
	for(int bsCtr = 0; bsCtr < 10; bsCtr++){
	    for(int numCtr = 0; numCtr < 3; numCtr++){
                labelObj = (JLabel)gridTable.getValueAt(bsCtr, numCtr);
		labelObj.setText("");
		gridTable.setValueAt(labelObj, bsCtr, numCtr);
	    }
	}
    }

    final void submitOrder(){
	if (!symbolField.getText().equalsIgnoreCase("")){
	    String symbol;
	    // A dash after the first character marks a derived symbol: "-PRO" selects IPO, "-C"
	    // selects CSF, and any other suffix selects FUT unless SIF is already chosen. Plain
	    // symbols fall back from those types to REG.
	    if ((symbol = symbolField.getText().toUpperCase()).indexOf("-") > 0){
	        if (symbol.indexOf("-PRO") > 0)
		    typeCombo.setSelectedItem("IPO");
                else if (symbol.indexOf("-C") > 0)
		    typeCombo.setSelectedItem("CSF");
                else if (!typeCombo.getSelectedItem().equals("SIF"))
		    typeCombo.setSelectedItem("FUT");
            }
            else
                if (typeCombo.getSelectedItem().equals("FUT") || typeCombo.getSelectedItem().equals("CSF") ||
                      typeCombo.getSelectedItem().equals("IPO"))
                    typeCombo.setSelectedItem("REG");

	    String key = symbolField.getText().trim().toUpperCase() + "|" + typeCombo.getSelectedItem();
            setTitle("Market By Order (" + key + ")"); //change frame title
            try{
		// The request goes out only when the symbol or type differs from the last one, ignoring
		// case.
		if (!key.equalsIgnoreCase(lastKey) && !key.equals(""))
		    tradePad.connection.send("~ONESYMBOLREQMBO|" + key + "|MBO$");
            }
            catch (Exception ex){}

	    // The reset and the lastKey update run even when the send failed, so a repeated key is not
	    // requested again.
	    if (!key.equalsIgnoreCase(lastKey)){
	    	resetOrder();
		lastKey = key;
	    }
        }
    }

    public final void buyTableMouseClicked(MouseEvent e) {
        if (e.getClickCount() >= 2){
	    int rowSelected = buyTable.rowAtPoint(e.getPoint());
            // rowAtPoint returns -1 when the click is below the last row
            if (rowSelected >= 0 && buyOrders[rowSelected] != null) {
	        // A left double-click opens a change and a right one opens a cancel. The return keeps
	        // it to one dialog.
	        if (SwingUtilities.isLeftMouseButton(e)){
                    openOrderDialog("buy", buyOrders[rowSelected], "CHANGE");
                    return;
                }
                if (SwingUtilities.isRightMouseButton(e)){
                    openOrderDialog("buy", buyOrders[rowSelected], "CANCEL");
                }
            }
        }
    }

    public final void sellTableMouseClicked(MouseEvent e) {
        if (e.getClickCount() >= 2){
            int rowSelected = sellTable.rowAtPoint(e.getPoint());
            // rowAtPoint returns -1 when the click is below the last row
            if (rowSelected >= 0 && sellOrders[rowSelected] != null) {
                if (SwingUtilities.isLeftMouseButton(e)){
                    openOrderDialog("sell", sellOrders[rowSelected], "CHANGE");
                    return;
                }
                if (SwingUtilities.isRightMouseButton(e)){
                    openOrderDialog("sell", sellOrders[rowSelected], "CANCEL");
                }
            }
        }
    }

}
