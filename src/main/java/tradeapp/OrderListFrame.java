package tradeapp;

import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * The user's outstanding orders ("Outstanding Orders"), one row per open order of Vtrade.orders.
 * A row click makes its order the main window's selectedRecord, which Cancel and Change act on.
 * The Symbol, Account# and Remark headers sort the rows (ColumnHeaderMouseListener).
 */
final class OrderListFrame extends SortedRows {

    static final String[] COLUMNS = {"Order #", "Side", "Market", "Symbol", "Volume", "Price", "Account#", "Remark"};

    TradeClient tradeClient;
    String selectedKey = "";
    JPanel contentPanel = new JPanel();
    DefaultTableModel model = new DefaultTableModel(COLUMNS, 0) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    JTable table = new JTable(model);
    JScrollPane scrollPane = new JScrollPane();
    JButton refreshButton = new JButton("Refresh");
    JLabel detailLabel = new JLabel();
    ColumnToggleRenderer columnToggleRenderer = new ColumnToggleRenderer();
    ColumnHeaderMouseListener headerListener;

    OrderListFrame(TradeClient tradeClient) {
        super("Outstanding Orders");
        this.tradeClient = tradeClient;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setBounds(new Rectangle(60, 200, 620, 260));
        contentPanel.setLayout(null);
        setContentPane(contentPanel);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        dataTable = table;
        columnModel = table.getColumnModel();
        for (int i = 0; i < COLUMNS.length; i++) {
            columnModel.getColumn(i).setHeaderRenderer(columnToggleRenderer);
        }
        headerListener = new ColumnHeaderMouseListener(table.getTableHeader(), columnToggleRenderer, this);
        table.getTableHeader().addMouseListener(headerListener);
        table.addMouseListener(new TableRowClickListener(this));
        scrollPane.setBounds(new Rectangle(5, 5, 600, 165));
        scrollPane.getViewport().add(table);
        refreshButton.setBounds(new Rectangle(5, 180, 90, 25));
        refreshButton.addActionListener(new OutstandingAction(this));
        detailLabel.setBounds(new Rectangle(105, 180, 500, 25));
        contentPanel.add(scrollPane);
        contentPanel.add(refreshButton);
        contentPanel.add(detailLabel);
    }

    /**
     * Forgets the orders shown, before the server lists them again.
     */
    void clear() {
        Vtrade.orders.clear();
        Vtrade.colorMap.clear();
        refresh();
    }

    /**
     * Shows the open orders of Vtrade.orders, in the order of the marked header if there is one.
     */
    void refresh() {
        items.clear();
        refreshItems();
        sortRows(items.toArray(), 0);
        if (columnToggleRenderer.pressedColumn >= 0) {
            headerListener.sort(columnToggleRenderer.pressedColumn);
        }
        // a cancelled or executed order no longer shows its details
        showDetails(selectedKey);
    }

    /**
     * Empties the table; sortRows shows the rows again.
     */
    void resetSort() {
        model.setRowCount(0);
    }

    /**
     * The open orders of Vtrade.orders into items.
     */
    void refreshItems() {
        for (Enumeration e = Vtrade.orders.elements(); e.hasMoreElements();) {
            TradeRecord r = (TradeRecord) e.nextElement();
            if (r.open) {
                items.add(r);
            }
        }
    }

    /**
     * Shows the open orders among these rows, in their order, or reversed when the marked header
     * shows the down arrow (its second click).
     */
    void sortRows(Object[] rows, int column) {
        model.setRowCount(0);
        boolean reversed = columnToggleRenderer.getState(columnToggleRenderer.pressedColumn) == 2;
        for (int i = 0; i < rows.length; i++) {
            TradeRecord r = (TradeRecord) rows[reversed ? rows.length - 1 - i : i];
            if (r.open) {
                model.addRow(new Object[] {r.orderId, r.side, r.market, r.symbol, r.volume, r.price, r.account, r.reference});
            }
        }
    }

    void sortBySymbol() {
        sortBy(new SymbolComparator());
    }

    void sortByAccount() {
        sortBy(new AccountComparator());
    }

    private void sortBy(Comparator comparator) {
        Object[] rows = toArray();
        Arrays.sort(rows, comparator);
        sortRows(rows, 0);
    }

    void showDetails(String key) {
        TradeRecord r = (TradeRecord) Vtrade.orders.get(key);
        detailLabel.setText(r == null ? "" : "Order " + r.orderId + ": " + r.side + " " + r.volume + " " + r.symbol + " (" + r.market + ") at " + r.price + " for " + r.account);
    }
}
