/*
 * Swing panel that shows a seven-column table in a scroll pane, sends header clicks to
 * HeaderClickListener, and draws and edits JComponent cells with a component renderer and editor.
 * The constructor builds an empty DefaultTableModel from the header names, and main fills it with
 * demo rows and shows it in a frame.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.text.DateFormat;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class TempJtableModel extends JPanel {

    private DefaultTableModel tableModel;
    private JTable table;

    static {
        DateFormat.getDateInstance(DateFormat.SHORT, Locale.JAPAN);
    }

    private TempJtableModel(String[] header,
            String dataTypes[]) {
        setLayout(new BorderLayout());
        Vector columnNames = new Vector(7);

        // Only the first seven header entries become column names, so header must hold at least
        // seven strings or this loop throws ArrayIndexOutOfBoundsException. Any extra entries are
        // ignored.
        for (int i = 0; i < 7; i++) {
            columnNames.addElement(header[i]);
        }
        new Vector(1000000);
        Vector data = new Vector(1);
        // Because the data vector starts empty, the model has seven columns and zero rows, and
        // rows arrive later through addRow.
        tableModel = new DefaultTableModel(data, columnNames);

        table = new CellClassTable(this);

        table.setShowVerticalLines(true);
        table.setShowHorizontalLines(true);
        table.addKeyListener(new EmptyKeyListener());
        table.addMouseListener(new EmptyMouseListener());

        // These are looked up only for cells whose reported column class is JComponent.
        table.setDefaultRenderer(JComponent.class, new ComponentCellRenderer());
        table.setDefaultEditor(JComponent.class, new ComponentEditor());
        table.setModel(tableModel);

        ColumnToggleRenderer headerRenderer = new ColumnToggleRenderer();

        table.getColumnModel();
        JTableHeader jth = null;
        jth = table.getTableHeader();
        jth.addMouseListener(new HeaderClickListener(this, jth, headerRenderer));

        JScrollPane jsp = new JScrollPane(table);
        this.add(jsp, BorderLayout.CENTER);
    }

    public static void main(String s[]) {
        JFrame frame = new JFrame("SortableTable Example");

        String headers[] = {"Symbol", "Quantity", "Sold Qty", "S Rate", "OutStanding", "Rate", "OutStanding"};
        String dataTypes[] = {"string", "int", "int", "float", "int"};
        TempJtableModel jtm = new TempJtableModel(headers, dataTypes);
        frame.getContentPane().add(jtm, BorderLayout.CENTER);
        int i = -1;
        try {
            int len = 300000;
            // The bound is inclusive, so 300001 rows are added, labelled a0 through a300000.
            for (i = 0; i <= len; ++i) {
               
                JLabel temp=new JLabel();
                String test="a"+i;
                temp.setText(test);
                if(i%2==1) {
                	temp.setForeground(new Color(255,255,255));
               	 temp.setOpaque(true);
               	 temp.setBackground(new Color(18,117, 166));
               	 temp.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 14));
                }
                // Each row supplies seven values in column order: the label text, then the same
                // integer and float values for every row.
                jtm.tableModel.addRow(new Object[]{"a" + i,
                    new Integer("1234"), new Integer("12434"), new Float(
                    "1234.5"), new Float("1234.5"), new Float("1234.5"),
                    new Integer("1234")});

            }

        } catch (Exception e) {
            // Any exception stops further rows, but the rows already added remain and the frame is
            // still shown.
            e.printStackTrace();
        }

        frame.setSize(400, 160);
        frame.setVisible(true);
        frame.addWindowListener(new WindowCloseAdapter());
    }
}
