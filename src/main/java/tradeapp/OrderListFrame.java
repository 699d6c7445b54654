package tradeapp;

import java.awt.Rectangle;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * The user's outstanding orders ("Outstanding Orders"), one row per open order of Vtrade.orders.
 * A row click makes its order the main window's selectedRecord, which Cancel and Change act on.
 */
final class OrderListFrame extends JInternalFrame {

    static final String[] COLUMNS = {"Order #", "Side", "Market", "Symbol", "Volume", "Price", "Account", "Reference"};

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

    OrderListFrame(TradeClient tradeClient) {
        super("Outstanding Orders", true, true, true, true);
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
     * Shows the open orders of Vtrade.orders.
     */
    void refresh() {
        model.setRowCount(0);
        for (Enumeration e = Vtrade.orders.elements(); e.hasMoreElements();) {
            TradeRecord r = (TradeRecord) e.nextElement();
            if (r.open) {
                model.addRow(new Object[] {r.orderId, r.side, r.market, r.symbol, r.volume, r.price, r.account, r.reference});
            }
        }
        // a cancelled or executed order no longer shows its details
        showDetails(selectedKey);
    }

    void showDetails(String key) {
        TradeRecord r = (TradeRecord) Vtrade.orders.get(key);
        detailLabel.setText(r == null ? "" : "Order " + r.orderId + ": " + r.side + " " + r.volume + " " + r.symbol + " (" + r.market + ") at " + r.price + " for " + r.account);
    }
}
