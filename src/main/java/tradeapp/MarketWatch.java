package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * The market-watch grid: one row per watched symbol, column 0 the market (JComboBox), column 1
 * the symbol (JTextField, symbolFields[i]), then the quote columns that the market-data link fills
 * (MarketDataUpdater). Entering a symbol selects its row and asks the link for its quotes. The
 * index-wise symbol list (IndexPanel) sits on the left of the split. The quote cells are drawn
 * in the colours kept by Color Settings (QuoteRenderer).
 */
public class MarketWatch extends JInternalFrame {

    static final String[] COLUMNS = {"Market", "Symbol", "Volume", "Bid", "Ask", "Last", "Change"};
    static final String[] MARKETS = {"REG", "FUT", "ODL", "SIF", "IPO", "CSF", "KMT", "LMT", "IMT"};

    TradeClient client;
    int rowCount = 25;
    JTextField[] symbolFields = new JTextField[rowCount];
    int selectedRow = -1;
    // per row, the sign of the last price's move at the row's latest quote (MarketDataUpdater)
    int[] lastMoves = new int[rowCount];
    // per row, the symbol and market of its latest quote: a move is only drawn between their quotes
    String[] quotedKeys = new String[rowCount];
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
            final int row = i;
            // another market asks for the row's quotes there
            market.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    requestQuotes(row);
                }
            });
            symbolFields[i] = new JTextField();
            // symbol fields stay read-only until the market-data link is connected (DataLoader)
            symbolFields[i].setEditable(false);
            symbolFields[i].addActionListener(new IndexSelectionListener(this));
            symbolFields[i].addFocusListener(new RowFocusHandler(this));
            model.setValueAt(market, i, 0);
            model.setValueAt(symbolFields[i], i, 1);
        }
        table.setModel(model);
        table.setRowHeight(20);
        table.setGridColor(Color.BLACK);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        // the selected row follows the row the user selects, unless selection is locked
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (!Vtrade.lockEnabled && table.getSelectedRow() >= 0) {
                    selectedRow = table.getSelectedRow();
                }
            }
        });
        for (int j = 2; j < COLUMNS.length; j++) {
            table.getColumnModel().getColumn(j).setCellRenderer(new QuoteRenderer());
        }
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
        String symbol = symbolFields[row].getText().trim().toUpperCase();
        if (symbol.length() > 0 && TradeClient.connection != null) {
            JComboBox market = (JComboBox) model.getValueAt(row, 0);
            TradeClient.connection.send("~ONESYMBOLREQ|" + symbol + "|" + market.getSelectedItem() + "$");
        }
    }

    /**
     * A quote cell in the kept colours: text in the foreground colour, the change by its sign in
     * the plus, minus or stable colour, bid in the buyer's and ask in the seller's colour, the last
     * price in the blink colours after a rise or a fall, the selected row in the selection colour.
     * A colour not kept draws as the table does.
     */
    final class QuoteRenderer extends DefaultTableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            setForeground(null);
            setBackground(null);
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            Color foreground = TradeClient.color("MarketForegroundColor");
            Color background = null;
            if (column == 6) {
                try {
                    double change = Double.parseDouble(String.valueOf(value));
                    Color sign = TradeClient.color(change > 0 ? "MarketChangePlusColor" : change < 0 ? "MarketChangeMinusColor" : "MarketChangeStableColor");
                    foreground = sign == null ? foreground : sign;
                } catch (Exception e) {}
            } else if (column == 3) {
                background = TradeClient.color("BuyerColumnColor");
            } else if (column == 4) {
                background = TradeClient.color("SellerColumnColor");
            } else if (column == 5 && lastMoves[row] != 0) {
                background = TradeClient.color(lastMoves[row] > 0 ? "BlinkLightColor" : "BlinkLightMinusColor");
            }
            if (isSelected) {
                background = TradeClient.color("RowSelectionColor");
            }
            if (foreground != null) {
                setForeground(foreground);
            }
            if (background != null) {
                setBackground(background);
            }
            return this;
        }
    }
}
