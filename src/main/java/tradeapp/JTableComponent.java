/*
 * Builds a Swing panel showing a table backed by a ComponentModel created for this panel, with
 * every column header drawn by one shared ColumnToggleRenderer. Key and mouse listeners on the
 * table, and a mouse handler on the header, all receive this panel so they can reach its model and
 * settings. The main method builds a demo window with five typed columns and sample rows.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.text.DateFormat;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class JTableComponent extends JPanel 
{
	public SortedTableModel model;
	private JTable table;
	public boolean keepTotalsLast;
	String[] types;
	
  static 
  {
    DateFormat.getDateInstance ( DateFormat.SHORT, Locale.JAPAN );
  }

  
	public JTableComponent() {
	}

	public JTableComponent(String[] names, int[] widths, String[] types) {
		this(names, widths, types, false);
	}
	
	/**
	 * The names, widths and types arrays are parallel, one entry per column; widths needs at least
	 * as many entries as names or the loop below throws.
	 */
	private JTableComponent(String[] names, int[] widths, String[] types, boolean readOnly) {
		setLayout(new BorderLayout());
		this.types        = types;
		keepTotalsLast  =  false;
		model             = new ComponentModel(this);
		model.setDataVector(null, names);
		table = new JTable(model);
		table.setShowVerticalLines(true);
		table.setShowHorizontalLines(true);
		table.addKeyListener(new JTableKeyListener(this));
		table.addMouseListener(new JTableMouseListener(this));
		// The single renderer instance also goes to the header mouse handler, so both work on the
		// same renderer state.
		ColumnToggleRenderer columnToggleRenderer = new ColumnToggleRenderer();
		TableColumnModel columnModel = table.getColumnModel();
		int n = names.length;
		for (int i = 0; i < n; i++) {
			columnModel.getColumn(i).setHeaderRenderer(columnToggleRenderer);
			columnModel.getColumn(i).setPreferredWidth(widths[i]);
		}
		JTableHeader jtableHeader = table.getTableHeader();
		jtableHeader.addMouseListener(new TableHeaderMouseHandler(this,jtableHeader, columnToggleRenderer));
		// "Center" is the BorderLayout centre slot; the scroll pane also puts the table header on
		// screen.
		add(new JScrollPane(table), "Center");
	}

	 // Adds two sample rows of stock data to the table.
	 private void addRows() {
		  
		   // Each row's values follow the column order set in main: one string, two ints, a float
		   // and an int.
		   model.addRow(new Object[] { "a", new Integer("1234"),new Integer("12434"), new Float("1234.5"), new Integer("1234")});
		   model.addRow(new Object[] { "z", new Integer("3455"),new Integer("14564"),new Float("45678.30"),new Integer("144434") });
		   
	   
	 }
	
	
	public static void main(String[] args) {
		JFrame jframe = new JFrame("SortableTable Example");
		String[] names = { "Symbol", "Quantity", "Sold Qty","S Rate","OutStanding"};
		String[] types = { "string", "int", "int","float","int"};
		int[] widths = { 100, 150, 100,50,100};
	    JTableComponent sortableExample =    new JTableComponent(names, widths, types);
	    jframe.getContentPane().add(sortableExample, BorderLayout.CENTER);
	    // Three calls add the same two rows each time, giving six rows with three copies of each.
	    sortableExample.addRows();
	    sortableExample.addRows();
	    sortableExample.addRows();
		
		jframe.setSize(400, 160);
		jframe.setVisible(true);
		jframe.addWindowListener(new CloseWindowAdapter());
	}

}
