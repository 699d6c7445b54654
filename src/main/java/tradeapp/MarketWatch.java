package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * The market-watch grid: one row per watched symbol, column 0 the market (JComboBox), column 1
 * the symbol (JTextField, rows[i]), then the quote columns that the market-data link fills
 * (OrderTableUpdater). Entering a symbol selects its row and asks the link for its quotes. The
 * index-wise symbol list (IndexPanel) sits on the left of the split.
 */
public class MarketWatch extends JInternalFrame {

    static final String[] COLUMNS = {"Market", "Symbol", "Volume", "Bid", "Ask", "Last", "Change"};
    static final String[] MARKETS = {"REG", "FUT", "ODL", "SIF", "IPO", "CSF", "KMT", "LMT", "IMT"};

    TradeClient client;
    int rowCount = 25;
    JTextField[] rows = new JTextField[rowCount];
    int selectedRow = -1;
    int dividerLocation = 150;
    DefaultTableModel model;
    JTable table = new JTable();
    JScrollPane tableScroll = new JScrollPane();
    JSplitPane splitPane = new JSplitPane();
    IndexPanel indexPanel = new IndexPanel();

    public MarketWatch(TradeClient client) {
        super("Market Watch", true, true, true, true);
        this.client = client;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setBounds(new Rectangle(0, 165, 760, 420));
        this.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
        model = new DefaultTableModel(COLUMNS, rowCount) {
            public boolean isCellEditable(int row, int column) {
                return column < 2;
            }
        };
        for (int i = 0; i < rowCount; i++) {
            JComboBox market = new JComboBox(MARKETS);
            rows[i] = new JTextField();
            // rows stay read-only until the market-data link is connected (DataLoader)
            rows[i].setEditable(false);
            rows[i].addActionListener(new IndexSelectionListener(this));
            rows[i].addFocusListener(new RowFocusHandler(this));
            model.setValueAt(market, i, 0);
            model.setValueAt(rows[i], i, 1);
        }
        table.setModel(model);
        table.setRowHeight(20);
        table.setGridColor(Color.BLACK);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        for (int j = 0; j < 2; j++) {
            table.getColumnModel().getColumn(j).setCellRenderer(new ComponentCellRenderer());
            table.getColumnModel().getColumn(j).setCellEditor(new ComponentEditor());
        }
        tableScroll.getViewport().add(table);
        splitPane.setLeftComponent(indexPanel);
        splitPane.setRightComponent(tableScroll);
        splitPane.setDividerLocation(dividerLocation);
        this.getContentPane().add(splitPane);
    }

    /**
     * Selects the row and asks for its quotes.
     */
    void selectRow(int row) {
        selectedRow = row;
        table.setRowSelectionInterval(row, row);
        requestQuotes(row);
    }

    /**
     * Asks the market-data link for the quotes of the row's symbol in the row's market.
     */
    void requestQuotes(int row) {
        String symbol = rows[row].getText().trim().toUpperCase();
        if (symbol.length() > 0 && TradeClient.connection != null) {
            JComboBox market = (JComboBox) model.getValueAt(row, 0);
            TradeClient.connection.send("~ONESYMBOLREQ|" + symbol + "|" + market.getSelectedItem() + "$");
        }
    }
}
