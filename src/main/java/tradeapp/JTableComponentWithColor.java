/*
 * A panel that wraps a JTable in a scroll pane and sorts rows when a header is pressed.
 * HeaderSortMouseListener keeps per-column toggle state in the ButtonCellRenderer it shares with
 * the header. On each press it repaints the header and ends any open cell edit. It then asks the
 * SortedTableModel to sort the pressed model column ascending or descending. main builds a sample
 * window with five columns and three copies of two sample rows.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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

    private SortedTableModel model;
    private JTable table;

    static {
        DateFormat.getDateInstance(DateFormat.SHORT, Locale.JAPAN);
    }

    /**
     * Column type names, parallel to the column names and passed in by the constructor; the model
     * and table both receive this panel.
     */
    String[] columnTypes;

    private JTableComponentWithColor(String[] columnNames, String[] colTypes)
    {
        setLayout(new BorderLayout());
        columnTypes = colTypes;
        model = new ColorTableModel(this);
        model.setDataVector(null,columnNames);
        table = new ColorTable(this);
        table.setShowVerticalLines(true);
        table.setShowHorizontalLines(true);
        table.setDefaultRenderer(JLabel.class, new ComponentCellRenderer());

        // One renderer instance serves two roles: it draws every header and is handed to the mouse
        // listener, which writes its pressed-column and state fields.
        ButtonCellRenderer renderer = new ButtonCellRenderer();
        // set header mouse listener
        JTableHeader header = table.getTableHeader();
        {
            header.addMouseListener(new HeaderSortMouseListener(this, header,
                renderer));
        }
        add(new JScrollPane(table),BorderLayout.CENTER);
        table.setRowHeight(25);
        table.setEnabled(true);
        table.setForeground(new Color(105, 59, 2));
        table.setModel(model);
        // This loop runs after setModel, so the column model already holds one column per name.
        for (int i = 0; i < columnNames.length; i++)
            table.getColumnModel().getColumn(i).setHeaderRenderer(renderer);
        // Reordering is disabled so view and model column indexes stay equal, which keeps the
        // view-indexed renderer states in step with the sorted model column.
        table.getTableHeader().setReorderingAllowed(false);
  
    }


    /**
     * Appends the same two rows on each call, so main's three calls leave six rows; the first
     * row's Symbol is a JLabel and the second's a plain String.
     */
    private void addSampleRows()
    {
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
        String[] colTypes = {"label",
                             "int",
                             "int",
                             "float",
                              "int"};
        final JTableComponentWithColor panel = new JTableComponentWithColor(columnNames, colTypes);
        frame.getContentPane().add(panel, BorderLayout.CENTER);

        panel.addSampleRows();
        panel.addSampleRows();
        panel.addSampleRows();

        frame.setSize(400, 160);
        frame.setVisible(true);

        // The close listener is attached only after the frame is shown.
        frame.addWindowListener(new WindowCloseAdapter());
    }

    /**
     * Maps a view column index to 1 for ascending or 2 for descending; at most one column holds a
     * state at a time.
     */
    static final class HeaderSortMouseListener extends MouseAdapter
    {
        private JTableHeader header;
        private ButtonCellRenderer renderer;

        HeaderSortMouseListener(JTableComponentWithColor table, JTableHeader header, ButtonCellRenderer renderer)
        {
            this.header = header;
            this.renderer = renderer;
        }

        @Override
        public final void mousePressed(MouseEvent event)
        {
            int column = this.header.columnAtPoint(event.getPoint());
            int modelColumn = this.header.getTable().convertColumnIndexToModel(column);
            // The pressed column is stored on the shared renderer before the header repaint below.
            this.renderer.pressedColumn = column;
            if (column >= 0)
            {
                // Toggle the clicked column between state 1 and 2; other columns are reset
                int newState = 1;
                Object state = null;
                // Tracing presses: the first press on column 2 finds no entry and gives 1, the
                // next gives 2, and the next gives 1 again.
                if ((state = this.renderer.columnStates.get(column)) == null)
                {
                    newState = 1;
                }
                else if ((Integer) state == 1)
                {
                    newState = 2;
                }
                else
                {
                    newState = 1;
                }
                // Clearing the map resets every other column, so pressing column 3 after column 2
                // starts column 3 at 1.
                this.renderer.columnStates.clear();
                this.renderer.columnStates.put(column, newState);
            }
            this.header.repaint();
            // Any open edit is stopped before sorting, so the edited value lands in its row before
            // the rows move.
            if (this.header.getTable().isEditing())
            {
                this.header.getTable().getCellEditor().stopCellEditing();
            }
            int sortState = 0;
            Object currentState = null;
            if ((currentState = this.renderer.columnStates.get(column)) == null)
            {
                sortState = 0;
            }
            else if ((Integer) currentState == 1)
            {
                sortState = 1;
            }
            else
            {
                sortState = 2;
            }
            // State 1 sorts ascending; state 2, or no state, sorts descending.
            boolean ascending = 1 == sortState;
            SortedTableModel model = (SortedTableModel) this.header.getTable().getModel();
            model.sortRows(modelColumn, ascending, false);
        }

        @Override
        public final void mouseReleased(MouseEvent event)
        {
            this.header.columnAtPoint(event.getPoint());
            // Setting -1 clears the pressed marker, and the repaint redraws the header without it.
            this.renderer.pressedColumn = -1;
            this.header.repaint();
        }
    }
}
