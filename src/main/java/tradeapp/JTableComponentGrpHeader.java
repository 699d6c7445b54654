/*
 * Builds a Swing panel holding a table whose header shows grouped column titles: one "Current
 * Session" group above sub-groups for the bought, sold, net, profit/loss and pending columns. The
 * constructor creates the model, then the table from that model, then nests ColumnGroup objects
 * over the table's column model and registers them with the header. Last, it attaches key, mouse
 * and header listeners that all receive this panel, with one header renderer shared between the
 * columns and the header listener. A demo main puts the panel in a frame and appends sample rows.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.text.DateFormat;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

public class JTableComponentGrpHeader extends JPanel
{
    public SortedTableModel model;
    public JTable table;
    public boolean keepTotalsLast;
    String[] columnTypes;

    static {
        DateFormat.getDateInstance(DateFormat.SHORT, Locale.JAPAN);
    }

    public JTableComponentGrpHeader() {
    }

    public JTableComponentGrpHeader(String[] columnNames, int[] columnWidths, String[] columnTypes) {
        this(columnNames, columnWidths, columnTypes, false);
    }

    /**
     * The groups below fetch columns 0 through 11 by fixed index, so columnNames needs at least
     * twelve entries or getColumn throws, and columnWidths must be at least as long as
     * columnNames.
     */
    private JTableComponentGrpHeader(String[] columnNames, int[] columnWidths, String[] columnTypesP, boolean autoCreate) {
        setLayout(new BorderLayout());
        columnTypes = columnTypesP;
        keepTotalsLast = false;

        model = new GroupHeaderTableModel(this);


        model.setDataVector(null, columnNames);


        table = new GroupHeaderTable(this, model);

        TableColumnModel cm = table.getColumnModel();
        // Every sub-group is added to this outer group, so the header draws it as one title
        // spanning all twelve columns.
        ColumnGroup g_session = new ColumnGroup("Current Session");



        ColumnGroup g_blank;
        g_blank = new ColumnGroup(" ");
        g_blank.add(cm.getColumn(0));
        g_session.add(g_blank);
        ColumnGroup g_bought;
        g_bought = new ColumnGroup("Bought");
        g_bought.add(cm.getColumn(1));
        g_bought.add(cm.getColumn(2));
        g_session.add(g_bought);
        ColumnGroup g_sold;
        g_sold = new ColumnGroup("Sold");
        g_sold.add(cm.getColumn(3));
        g_sold.add(cm.getColumn(4));
        g_session.add(g_sold);

        ColumnGroup g_net;
        g_net = new ColumnGroup("net");
        g_net.add(cm.getColumn(5));
        g_net.add(cm.getColumn(6));
        g_session.add(g_net);


        ColumnGroup g_profitLoss;
        g_profitLoss = new ColumnGroup("Profit / Loss (Rs.)");
        g_profitLoss.add(cm.getColumn(7));
        g_profitLoss.add(cm.getColumn(8));
        g_profitLoss.add(cm.getColumn(9));
        g_session.add(g_profitLoss);

        ColumnGroup g_pending;
        g_pending = new ColumnGroup("Pending Orders");
        g_pending.add(cm.getColumn(10));
        g_pending.add(cm.getColumn(11));
        g_session.add(g_pending);





        // The cast relies on GroupHeaderTable installing a GroupableTableHeader; any other header
        // type throws ClassCastException here.
        GroupableTableHeader header = (GroupableTableHeader) table.getTableHeader();
        header.addGroup(g_session);
        // set grid
        table.setShowVerticalLines(true);
        table.setShowHorizontalLines(true);

        // key listener
        table.addKeyListener(new HeaderKeyAdapter(this));
        // mouse listener
        table.addMouseListener(new HeaderMouseAdapter(this));
        // renderer
        ColumnToggleRenderer renderer = new ColumnToggleRenderer();
        // The same renderer instance goes to every column and later to the header mouse listener,
        // so both work on one shared object.
        int n = columnNames.length;
        for (int i = 0; i < n; i++)
        { cm.getColumn(i).setHeaderRenderer(renderer);
         cm.getColumn(i).setPreferredWidth(columnWidths[i]);
        }

        header.addMouseListener(new HeaderMouseListener(this, header, renderer));

        JScrollPane scroll = new JScrollPane(table);
        add(scroll, BorderLayout.CENTER);
    }



    private void addData() {
        // Each call appends two rows with values for only the first five of the twelve columns.
        model.addRow(new Object[]{"a", new Integer("1234"), new Integer("12434"), new Float("1234.5"),
                    new Integer("1234")
                });
        model.addRow(new Object[]{"z", new Integer("3455"), new Integer("14564"), new Float("45678.30"),
                    new Integer("144434")
                });
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame("SortableTable Example");

        String[] colheads = new String[]{"Symbol", "Qty ", "Rate", "Qty", "Rate", "Qty", "Rate", "Settled", "Unsettled", "Total", "Buy", "Sell"};
        String[] types = new String[]{"string", "int", "float", "int", "float", "int", "float", "float", "float", "float", "int", "int"};
        int[] colwids = new int[]{80, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60};

        JTableComponentGrpHeader cardgui = new JTableComponentGrpHeader(colheads, colwids, types);
        frame.getContentPane().add(cardgui, BorderLayout.CENTER);
        // Three calls give six rows, two of each sample row.
        cardgui.addData();
        cardgui.addData();
        cardgui.addData();
        frame.setSize(400, 160);
        frame.setVisible(true);
        frame.addWindowListener(new IgnoreCloseWindowListener());
    }
}
