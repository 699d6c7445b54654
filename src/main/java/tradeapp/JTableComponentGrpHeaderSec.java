/*
 * Builds a Swing panel holding a sortable holdings table whose nine columns sit under a two-level
 * grouped header, with a fixed cell renderer for each of the first nine columns. The constructor
 * creates the model and table, passes this panel to the model, table, key and mouse adapters,
 * nests the column groups, then installs renderers, widths and a header click handler. The main
 * method shows the panel in a frame and fills it with sample rows.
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

public class JTableComponentGrpHeaderSec extends JPanel {
    public SortedTableModel dataModel;
    public JTable table;
    public boolean keepTotalsLast;
    String[] columnTypes;

    static {
        DateFormat.getDateInstance(DateFormat.SHORT, Locale.JAPAN);
    }

    /**
     * Builds nothing: table and dataModel stay null and keepTotalsLast stays false.
     */
    public JTableComponentGrpHeaderSec() {
    }

    /**
     * Used by main; always asks for sorting.
     */
    private JTableComponentGrpHeaderSec(String[] columnNames, int[] columnProps,
            String[] columnTypes) {
        this(columnNames, columnProps, columnTypes, true);
    }

    public JTableComponentGrpHeaderSec(String[] columnNames, int[] columnProps,
            String[] columnTypes, boolean sorting) {
        this.setLayout(new BorderLayout());
        this.columnTypes = columnTypes;

        // Set before the model and table are built, since both receive this panel and may read the
        // flag while constructing.
        keepTotalsLast = true;
        dataModel = new SectionTableModel(this);
        // Passes no row data, so the table starts empty with one column per name.
        dataModel.setDataVector(null, columnNames);
        table = new GroupHeaderTable(this, dataModel);

        // Nest the column groups under a common header
        TableColumnModel cm = table.getColumnModel();
        // The top group spans five subgroups over columns 0 to 8, so columnNames must have at
        // least nine entries or getColumn throws.
        ColumnGroup g_h_d = new ColumnGroup("Holding / Deliveries");

        // A blank-titled group keeps column 0 at the same header depth as the paired columns
        // beside it.
        ColumnGroup g_blank = new ColumnGroup(" ");
        g_blank.add(cm.getColumn(0));
        g_h_d.add(g_blank);

        ColumnGroup g_holding = new ColumnGroup("Holding");
        g_holding.add(cm.getColumn(1));
        g_holding.add(cm.getColumn(2));
        g_h_d.add(g_holding);

        ColumnGroup g_sold = new ColumnGroup("Sold");
        g_sold.add(cm.getColumn(3));
        g_sold.add(cm.getColumn(4));
        g_h_d.add(g_sold);

        ColumnGroup g_net = new ColumnGroup("Net");
        g_net.add(cm.getColumn(5));
        g_net.add(cm.getColumn(6));
        g_h_d.add(g_net);

        ColumnGroup g_value = new ColumnGroup("Value");
        g_value.add(cm.getColumn(7));
        g_value.add(cm.getColumn(8));
        g_h_d.add(g_value);

        // This cast holds only while GroupHeaderTable installs a GroupableTableHeader; any other
        // header type throws ClassCastException here.
        GroupableTableHeader header = (GroupableTableHeader) table.getTableHeader();
        header.addGroup(g_h_d);

        table.setShowVerticalLines(true);
        table.setShowHorizontalLines(true);

        table.addKeyListener(new SectionKeyAdapter(this));
        table.addMouseListener(new SectionMouseAdapter(this));

        // One renderer instance serves every header and is also given to the header mouse handler,
        // so both work on the same object.
        ColumnToggleRenderer renderer = new ColumnToggleRenderer();
        int num = columnNames.length;
        // Set cell and header renderers and widths per column
        for (int col = 0; col < num; col++) {
            // Columns past index 8 keep the table's default cell renderer but still get the header
            // renderer and a width.
            if (col == 0) {
                cm.getColumn(col).setCellRenderer(
                        new TotalRowCellRenderer());
            } else if (col == 1) {
                cm.getColumn(col).setCellRenderer(
                        new WholeNumberBlueRenderer());
            } else if (col == 2) {
                cm.getColumn(col).setCellRenderer(
                        new TwoDecimalBlueRenderer());
            } else if (col == 3) {
                cm.getColumn(col).setCellRenderer(
                        new WholeNumberBeigeRenderer());
            } else if (col == 4) {
                cm.getColumn(col).setCellRenderer(
                        new TwoDecimalBeigeRenderer());
            } else if (col == 5) {
                cm.getColumn(col).setCellRenderer(
                        new WholeNumberRenderer());
            } else if ((col == 6) || (col == 7) || (col == 8)) {
                cm.getColumn(col).setCellRenderer(
                        new ParenthesesNumberRenderer());
            }
            cm.getColumn(col).setHeaderRenderer(renderer);
            // columnProps must be at least as long as columnNames; in main, Symbol gets 55 and the
            // Value columns get 60 each.
            cm.getColumn(col).setPreferredWidth(columnProps[col]);
        }
        header.addMouseListener(new HeaderMouseHandler(this, header, renderer));

        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    /**
     * Appends two rows of five values each; main calls it three times, giving six rows.
     */
    private void addSampleRows() {
        Object[] object = new Object[5];
        object[0] = "a";
        object[1] = new Integer("1234");
        object[2] = new Integer("12434");
        object[3] = new Float("1234.5");
        object[4] = new Integer("1234");
        dataModel.addRow(object);
        object = new Object[5];
        object[0] = "z";
        object[1] = new Integer("3455");
        object[2] = new Integer("14564");
        object[3] = new Float("45678.30");
        object[4] = new Integer("144434");
        dataModel.addRow(object);
    }

    public static void main(String args[]) {
        JFrame frame = new JFrame("SortableTable Example");
        String[] columnNames = {"Symbol", "Qty", "Avg", "Sold", "S-Rate",
            "Pend Lmts", "Unreal P/L", "Mkt Value", "Margin Val"};

        String[] columnTypes = {"string", "int", "float", "int", "float", "int", "float", "float", "float"
        };

        int[] columnProps = {55, 40, 40, 40, 40, 40, 60, 60, 60
        };
        JTableComponentGrpHeaderSec test = new JTableComponentGrpHeaderSec(columnNames,
                columnProps, columnTypes);
        // "Center" is the same string as BorderLayout.CENTER, the content pane's default layout.
        frame.getContentPane().add(test, "Center");
        test.addSampleRows();
        test.addSampleRows();
        test.addSampleRows();
        frame.setSize(400, 160);
        frame.setVisible(true);
        frame.addWindowListener(new SilentWindowCloseListener());
    }
}
