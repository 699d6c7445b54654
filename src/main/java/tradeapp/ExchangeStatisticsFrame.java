/*
 * Shows the exchange statistics text as a market summary label over a read-only table of six index
 * rows by seven columns. The constructor lays the window out, then fills it once from the latest
 * pushed text or the template. Every call to setData overwrites the same label and table cells in
 * place, so nothing accumulates between pushes.
 */
package tradeapp;

import java.awt.Rectangle;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Exchange Statistics: the EXG-STAT values (Vtrade.statusText, Vtrade.STATUS_TEMPLATE until the
 * server pushes them) and each later push (setData, called by ServerCommandHandler).
 * Layout: "EXG-STAT|volume;trades;advances;declines;" then per index
 * "name;advances;declines;value;previous;change;change%;" (KSE100, ALLSHR, KSE30, KMI30, BKTi, OGTi).
 */
public class ExchangeStatisticsFrame extends JInternalFrame {

    static final String[] COLUMNS = {"Index", "Up", "Down", "Value", "Previous", "Change", "Change %"};

    TradeClient client;
    JLabel marketLabel = new JLabel();
    /**
     * The model starts with six empty rows, one per index, so setData can fill cells with
     * setValueAt and never needs to add rows.
     */
    DefaultTableModel model = new DefaultTableModel(COLUMNS, 6);
    JTable table = new JTable(model);
    JScrollPane tableScroll = new JScrollPane();

    public ExchangeStatisticsFrame(TradeClient client) {
        super("Exchange Statistics", true, true, false, false);
        this.client = client;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setData(Vtrade.statusText == null ? Vtrade.STATUS_TEMPLATE : Vtrade.statusText);
        this.show();
    }

    private void jbInit() throws Exception {
        this.getContentPane().setLayout(null);
        marketLabel.setBounds(new Rectangle(5, 2, 550, 18));
        tableScroll.setBounds(new Rectangle(5, 22, 550, 125));
        // Disabling the table stops the user from selecting or editing cells.
        table.setEnabled(false);
        tableScroll.getViewport().add(table);
        this.getContentPane().add(marketLabel);
        this.getContentPane().add(tableScroll);
    }

    /**
     * Shows one EXG-STAT text.
     */
    void setData(String text) {
        // With no '|' in the text, indexOf gives -1 and the whole text is split. The trailing ';'
        // yields no empty last entry, because split drops trailing empty strings.
        String[] v = text.substring(text.indexOf('|') + 1).split(";");
        // Fewer than four values here throws an index exception.
        marketLabel.setText("Volume: " + v[0] + "   Trades: " + v[1] + "   Advances: " + v[2]
                + "   Declines: " + v[3]);
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                // Row r, column c reads v[4 + 7r + c], so the second index's name is v[11]. Values
                // past the end of v show blank.
                int i = 4 + row * 7 + col;
                model.setValueAt(i < v.length ? v[i] : "", row, col);
            }
        }
    }
}
