package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.DateFormat;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

//  Description:    java JTable component with sortable columns, and a sample 
//                  program that demonstrates its use.


public class JTableComponentWithColor extends JPanel
{

    /**
     * Panel holding a table whose header has a sort listener, with a sample frame in main.
     */
    private SortableTableModel model;
    private JTable table;

    static {
        DateFormat.getDateInstance(DateFormat.SHORT, Locale.JAPAN);
    }

    String[] columnTypes;

    private JTableComponentWithColor(String[] columnNames, String[] colTypes)
    {
        setLayout(new BorderLayout());
        // Set before the model and table are built, because both are handed this panel.
        columnTypes = colTypes;
        model = new SortableTableModel2(this);
        // Starts with the column names only and no rows, which come later through addRow.
        model.setDataVector(null,columnNames);
        table = new ColorTable(this);
        table.setShowVerticalLines(true);
        table.setShowHorizontalLines(true);

        ColumnSorter sorter = new ColumnSorter();
        // set header mouse listener
        JTableHeader header = table.getTableHeader();
        {
            header.addMouseListener(new HeaderSortListener(this, header,
                sorter));
        }
        add(new JScrollPane(table),BorderLayout.CENTER);
        table.setRowHeight(25);
        table.setEnabled(true);
        table.setForeground(new Color(105, 59, 2));
        table.setModel(model);
        // With reordering off, each view column keeps the same index as its name and its
        // columnTypes entry.
        table.getTableHeader().setReorderingAllowed(false);
  
    }


    private void addSampleRows()
    {
        // Each array holds one value per column, in the order of columnNames.
        model.addRow(new Object[]{new JLabel("a"),
                                  new Integer( "1234" ),
                                  new Integer( "12434" ),
                                  new Float( "1234.5" ),
                                  new Integer( "1234" )});
                                  
   model.addRow(new Object[]{"z",
                                  new Integer( "3455" ),
                                  new Integer( "14564" ),
                                  new Float( "45678.30" ),
                                  new Integer( "144434" )});
  

    }

    public static void main(String[] args)
    {
        final JFrame frame = new JFrame("SortableTable Example");
        String[] columnNames = {"Symbol",
                                "Quantity",
                                "Sold Qty",
                                "S Rate",
                                "OutStanding"};
        // One entry per column, matching columnNames in order and length.
        String[] colTypes = {"string",
                             "int",
                             "int",
                             "float",
                              "int"};
        final JTableComponentWithColor panel = new JTableComponentWithColor(columnNames, colTypes);
        frame.getContentPane().add(panel, BorderLayout.CENTER);

        // Three calls give six rows, with each sample pair appearing three times.
        panel.addSampleRows();
        panel.addSampleRows();
        panel.addSampleRows();

        frame.setSize(400, 160);
        frame.setVisible(true);

        frame.addWindowListener(new WindowCloseListener());
    }
}
