/*
 * Shows a ten-level market-by-order book for one symbol and market in an internal frame, with bids
 * in the left table and offers in the right. Each table cell holds an opaque JLabel that is stored
 * in the table model. submitOrder settles the market from the symbol's suffix, sends a request
 * over TradeClient.connection and clears the grid when the symbol|market key changes. fillBuyRows
 * and fillSellRows rewrite label text and colour in place, record the order id of each highlighted
 * row, and recompute total volume and volume-weighted average price. Double-clicking a highlighted
 * row opens or reuses an order form prefilled for a change or a cancel.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Acts as its own InternalFrameListener, registered near the end of the constructor; only
 * deactivation and closing do any work.
 */
public class MarketByOrderFrame extends JInternalFrame implements
		InternalFrameListener {

  
  //*** number formatting
  DecimalFormat decimalFormat; 
 
  //*** tables
  private JTable buyTable, sellTable;
  /**
   * Static, so every MarketByOrderFrame shares this one 10-by-3 grid; a change made through one frame
   * shows in all. Cells start null.
   */
  private static String[][] dataRows = new String[10][3];
  
  /**
   * Order id per buy row. fillBuyRows sets it only for rows whose key is found in Vtrade.colorMap
   * and sets null otherwise; a non-null entry is what makes a row answer double-clicks.
   */
  private String[] buyOrders = new String[10];
  /**
   * Same role as buyOrders, filled by fillSellRows for the sell table.
   */
  private String[] sellOrders = new String[10];
  private TradeRecord tradeRecord;
  
  /**
   * Last symbol|market key that submitOrder compared against, ignoring case. It starts empty, so
   * the first non-blank submit always differs and sends a request.
   */
  String lastKey = "";
  // symbol of the last book shown; closing the frame stops its feed
  String currentSymbol = "";
  /**
   * May be null. When it is non-null and has a selected row, the constructor copies that row's
   * symbol and market into this frame.
   */
  MarketWatch dataSource;
  
  //*** table models/column models (buy and sell)
  private DefaultTableModel buyModel = null; 
  private DefaultTableModel sellModel = null; 
 
  /**
   * Built by hand in the constructor from the models' column names, so widths can be fixed before
   * both are attached to the table.
   */
  private DefaultTableColumnModel buyColumnModel = null;
  private DefaultTableColumnModel sellColumnModel = null;

  
  private Border tableBorder;

  private JPanel contentPanel = new JPanel(), 
                 leftPanel = new JPanel(new BorderLayout()), 
                 rightPanel = new JPanel(new BorderLayout());
  
  
  private JLabel symbolLabel = new JLabel();
  private JTextField symbolField = new UpperCaseTextField();
  private JLabel lastTradeLabel = new JLabel();
  /**
   * Package-visible. Within this class the last-trade and lock fields are only styled and cleared,
   * never filled.
   */
  JTextField lastTradeField = new JTextField();
  TradeClient tradeClient;
  JTextField upperLockField = new JTextField();
  JTextField lowerLockField = new JTextField();

  //*** references to text fields displayed by table

  private JLabel upperLockLabel = new JLabel(),
                 lowerLockLabel = new JLabel();

  //*** market types offered in the combo box
  private Object[] marketTypes = {"REG",
          "FUT", "ODL", "SIF", "IPO", "CSF", "KMT", "LMT", "IMT"};
  /**
   * submitOrder may change its selection to match the symbol suffix, and its selected item forms
   * the second half of the request key.
   */
  JComboBox marketCombo = new JComboBox<>(marketTypes);
  private JLabel marketLabel = new JLabel();
 
  /**
   * Summary strip above the tables, holding flag, volume and average for each side. The
   * constructor positions it over the matching table columns.
   */
  private JTextField buyVolumeField = new JTextField();
  JTextField buyAverageField = new JTextField();
  private JTextField buyFlagField = new JTextField();
  private JTextField sellVolumeField = new JTextField();
  private JTextField sellAverageField = new JTextField();
  private JTextField sellFlagField = new JTextField();

	public MarketByOrderFrame(TradeClient aClient,MarketWatch dataSource) {
		// Resizable and closable, but not maximizable or iconifiable.
		super("Market By Order",true,true,false,false);
		this.tradeClient=aClient;
		SwingUtilities.updateComponentTreeUI(this);
		this.dataSource=dataSource;
		this.buyModel=new TradeTableModel();
		this.sellModel=new TradeTableModel();
		this.buyColumnModel=new DefaultTableColumnModel();
		this.sellColumnModel=new DefaultTableColumnModel();

		String[]labels=new String[]{"Flag","Volume","Price"};
		// Both models receive the same static 10x3 array, so each table starts with ten rows of
		// three null cells until the labels are stored below.
		buyModel.setDataVector(dataRows,labels);
		int columnCount=buyModel.getColumnCount();
		// Creates one TableColumn per model column, bound to model index i, so the column model
		// keeps the model order Flag, Volume, Price.
		for(int i=0;i<columnCount;i++){
			TableColumn column=new TableColumn(i);
			column.setHeaderValue(buyModel.getColumnName(i));
			buyColumnModel.addColumn(column);
		}


		buyTable = new CellClassTable(this);

	      buyTable.setDefaultRenderer(JComponent.class, new ComponentCellRenderer());
	      //instance of the component editor
	      buyTable.setDefaultEditor(JComponent.class, new ComponentEditor());
		buyTable.setGridColor(Color.BLACK);
		buyTable.setBackground(Color.white);

		buyTable.setRowHeight(22);

		// Auto-resize is off and min, max and preferred widths are equal, so no column can be
		// dragged wider or narrower. The widths 30+70+60 = 160 pixels fit the 161-pixel left
		// panel.
		buyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		TableColumn column=buyColumnModel.getColumn(0);
		column.setMinWidth(30);
		column.setMaxWidth(30);
		column.setPreferredWidth(30);

		 column=buyColumnModel.getColumn(1);
		column.setMinWidth(70);
		column.setMaxWidth(70);
		column.setPreferredWidth(70);

	    column=buyColumnModel.getColumn(2);
		column.setMinWidth(60);
		column.setMaxWidth(60);
		column.setPreferredWidth(60);


		// If autoCreateColumnsFromModel is on, as it is by default for JTable, setModel rebuilds
		// the columns, so the fixed-width column model must be set after it.
		buyTable.setModel(buyModel);
		buyTable.setColumnModel(buyColumnModel);

		tableBorder=BorderFactory.createLineBorder(new Color(0,0,0),1);
	    // Fills all thirty cells with labels; every later getValueAt cast to JLabel depends on
	    // this. Rows shade lighter going down: row 0 gets (50,120,255) and row 9 gets
	    // (185,228,255).
	    for (int i = 0; i < 10; i++)
	    {
		for (int j = 0; j < 3; j++)
		{
			JLabel cell=null;
		    // The flag column is left-aligned and the volume and price columns are right-aligned.
		    if(j==0){
				cell=new JLabel("",JLabel.LEFT);
		    }else{
				cell=new JLabel("",JLabel.RIGHT);
		    }
			cell.setOpaque(true);
			cell.setBackground(new Color(50+i*15,120+i*12,255));
			cell.setFont(new Font("SansSerif", Font.BOLD, 13));

			// Each cell holds an opaque JLabel, so its own background covers the table background.
			// The labels are drawn through the ComponentCellRenderer registered for JComponent.
			buyTable.setValueAt(cell,i,j);

		}
	    }

		buyTable.setBackground(new Color(222, 222, 239));

		buyTable.getTableHeader().setBackground(new Color(212, 208, 200));



		buyTable.setBorder(tableBorder);
		buyTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The header is added to the panel by hand because the table is not inside a JScrollPane,
		// which would otherwise place it.
		leftPanel.add(BorderLayout.NORTH, buyTable.getTableHeader());
		leftPanel.add(BorderLayout.CENTER, buyTable);



		/////////
		//Sell table/
		/////////

		String[]labels2=new String[]{"Price","Volume","Flag"};
		// Columns run Price, Volume, Flag, mirroring the buy side, so the two price columns sit
		// next to each other in the middle of the frame.
		sellModel.setDataVector(dataRows,labels2);
		int columnCount2=sellModel.getColumnCount();
		for(int i=0;i<columnCount2;i++){
			TableColumn column2=new TableColumn(i);
			column2.setHeaderValue(sellModel.getColumnName(i));
			sellColumnModel.addColumn(column2);
		}

		sellTable = new CellClassTable(this);
	      sellTable.setDefaultRenderer(JComponent.class, new ComponentCellRenderer());
	      //instance of the component editor
	      sellTable.setDefaultEditor(JComponent.class, new ComponentEditor());
	      sellTable.setGridColor(Color.BLACK);
	      sellTable.setBackground(Color.white);

	      sellTable.setRowHeight(22);

	      sellTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

	      // Widths of 60, 70 and 30 mirror the buy columns in reverse order.
	      TableColumn column2=sellColumnModel.getColumn(0);
	      column2.setMinWidth(60);
	      column2.setMaxWidth(60);
	      column2.setPreferredWidth(60);

	  	      column2=sellColumnModel.getColumn(1);
	      column2.setMinWidth(70);
	      column2.setMaxWidth(70);
	      column2.setPreferredWidth(70);

	      column2=sellColumnModel.getColumn(2);
	      column2.setMinWidth(30);
	      column2.setMaxWidth(30);
	      column2.setPreferredWidth(30);



		sellTable.setModel(sellModel);
		sellTable.setColumnModel(sellColumnModel);

		tableBorder=BorderFactory.createLineBorder(new Color(0,0,0),1);

	    for (int i = 0; i < 10; i++)
	    {
		for (int j = 0; j < 3; j++)
		{
			JLabel cell=null;
		      if(j==2){
					cell=new JLabel("",JLabel.LEFT);
			      }else{
					cell=new JLabel("",JLabel.RIGHT);
			      }
			cell.setOpaque(true);
			// Sell rows darken going down: row 0 gets (210,190,205) and row 9 gets (156,100,70).
			// fillSellRows reuses this formula for unmarked rows.
			cell.setBackground(new Color(210-i*6,190-i*10,205-i*15));
			cell.setFont(new Font("SansSerif", Font.BOLD, 13));
	            sellTable.setValueAt(cell, i,j);


		}
	    }

	    sellTable.setBackground(new Color(222, 222, 239));


	    sellTable.getTableHeader().setBackground(new Color(212, 208, 200));

	    sellTable.setBorder(tableBorder);

	 	sellTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		rightPanel.add(BorderLayout.NORTH, sellTable.getTableHeader());
		rightPanel.add(BorderLayout.CENTER, sellTable);


		CloseMarketByOrderAction closeAction = new CloseMarketByOrderAction(this);
	  	  // The no-argument getInputMap returns the WHEN_FOCUSED map, so the binding fires only
	  	  // while that component itself has focus; that is why each table gets its own binding.
	  	  // The symbol field uses the ancestor map instead. All of these share one action
	  	  // instance.
	  	  this.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
	  	  this.getActionMap().put("closeMarketByOrder", closeAction);
	  	  sellTable.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
	  	  sellTable.getActionMap().put("closeMarketByOrder", closeAction);
	  	buyTable.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
	  	buyTable.getActionMap().put("closeMarketByOrder", closeAction);
	  	symbolField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
	  	symbolField.getActionMap().put("closeMarketByOrder", closeAction);
		  this.show();



		// Any exception in this block lands in the empty catch. The remaining steps, including
		// addInternalFrameListener and the prefill, are then skipped without notice.
		try  {

				decimalFormat=new DecimalFormat("#####.##");
				// These setters override the pattern's two fraction digits, so 12.5 formats as
				// "12.500".
				decimalFormat.setMaximumFractionDigits(3);
				decimalFormat.setMinimumFractionDigits(3);
				contentPanel.setBackground(new Color(207, 207, 207));
			// With a null layout nothing is placed automatically, so every child added below needs
			// its own setBounds.
			contentPanel.setLayout(null);
			//////////
				/////Left Panel
				//////////
				leftPanel.setBackground(new Color(50,120,255));
				// The two book panels sit side by side at y=82, each 161 pixels wide, starting at
				// x=1 and x=161.
				leftPanel.setBounds(new Rectangle(1, 82, 161, 253));

				//////////
				/////Right Panel
				//////////
				rightPanel.setBackground(new Color(150,90,55));
				rightPanel.setBounds(new Rectangle(161, 82, 161, 253));


				symbolLabel.setBounds(new Rectangle(11, 2, 66, 22));
				symbolLabel.setText("SYMBOL");
				symbolLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
				// Together with the matching call on marketCombo, this makes focus traversal
				// alternate between the symbol field and the market box.
				symbolField.setNextFocusableComponent(marketCombo);
				symbolField.setText("");
				symbolField.setBounds(new Rectangle(77, 2, 76, 23));
				// Enter in the symbol field and a selection in the market box are each handled by
				// a separate OrderActionListener that holds this frame.
				symbolField.addActionListener(new OrderActionListener(this));
				lastTradeLabel.setBounds(new Rectangle(184, 2, 85, 22));
				lastTradeLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
				lastTradeLabel.setText("LAST TRADE");
				lastTradeField.setBounds(new Rectangle(269,3, 54, 19));
				lastTradeField.setBackground(Color.lightGray);
				// Disabled fields with a black disabled-text colour cannot be edited, yet their
				// text still shows in black. setEditable(true) has no effect while the field is
				// disabled.
				lastTradeField.setEnabled(false);
			lastTradeField.setFont(new java.awt.Font("Dialog", Font.BOLD, 13));
				lastTradeField.setBorder(BorderFactory.createLineBorder(Color.black));
				lastTradeField.setDisabledTextColor(Color.black);
				lastTradeField.setEditable(true);
				lastTradeField.setText("");
				lastTradeField.setHorizontalAlignment(SwingConstants.RIGHT);
				this.setFrameIcon(new ImageIcon(MarketByOrderFrame.class.getResource("/tradeapp/vtraeInnerFrame.png")));
				this.setOpaque(false);

				lowerLockField.setText("");
				lowerLockField.setHorizontalAlignment(SwingConstants.RIGHT);
				lowerLockField.setBackground(Color.lightGray);
				lowerLockField.setEnabled(false);
			lowerLockField.setFont(new java.awt.Font("Dialog", Font.BOLD, 13));
				lowerLockField.setBorder(BorderFactory.createLineBorder(Color.black));
				lowerLockField.setDisabledTextColor(Color.black);
				lowerLockField.setEditable(true);
				lowerLockField.setBounds(new Rectangle(269, 39, 54, 19));
				upperLockField.setText("");
				upperLockField.setHorizontalAlignment(SwingConstants.RIGHT);

				upperLockField.setBackground(Color.lightGray);
				upperLockField.setEnabled(false);
			upperLockField.setFont(new java.awt.Font("Dialog", Font.BOLD, 13));
				upperLockField.setBorder(BorderFactory.createLineBorder(Color.black));
				upperLockField.setDisabledTextColor(Color.black);
				upperLockField.setEditable(true);
				upperLockField.setBounds(new Rectangle(269, 21, 54, 19));
				lowerLockLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
				lowerLockLabel.setForeground(new Color(0, 0, 150));
				lowerLockLabel.setText("LOWER LOCK");
				lowerLockLabel.setBounds(new Rectangle(184, 38, 91, 22));
				upperLockLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
				upperLockLabel.setForeground(new Color(212,85,185));
				upperLockLabel.setText("UPPER LOCK");
				upperLockLabel.setBounds(new Rectangle(184, 19, 85, 22));
				marketCombo.setNextFocusableComponent(symbolField);
				marketCombo.setBounds(new Rectangle(77, 29, 76, 23));
				marketCombo.addActionListener(new OrderActionListener(this));
				marketLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
				marketLabel.setText("MARKET");
				marketLabel.setBounds(new Rectangle(11, 29, 66, 22));
				// Each summary field lies over its table column: sell average at x=161 over Price,
				// sell volume at x=221 over Volume, and sell flag at x=289 over Flag. The buy side
				// mirrors this layout from x=1.
				sellAverageField.setBackground(new Color(150,90,55));
				sellAverageField.setFont(new java.awt.Font("SansSerif", Font.BOLD, 13));
				sellAverageField.setBorder(BorderFactory.createLineBorder(Color.black));
				sellAverageField.setEditable(false);
			sellAverageField.setHorizontalAlignment(SwingConstants.RIGHT);
				sellAverageField.setBounds(new Rectangle(161, 61, 61, 21));
				sellVolumeField.setBackground(new Color(150,90,55));
				sellVolumeField.setFont(new java.awt.Font("SansSerif", Font.BOLD, 13));
				sellVolumeField.setBorder(BorderFactory.createLineBorder(Color.black));
				sellVolumeField.setEditable(false);
				sellVolumeField.setText("");
				sellVolumeField.setHorizontalAlignment(SwingConstants.RIGHT);
				sellVolumeField.setBounds(new Rectangle(221, 61, 69, 21));
				buyVolumeField.setBackground(new Color(50,120,255));
				buyVolumeField.setFont(new java.awt.Font("SansSerif", Font.BOLD, 13));
				buyVolumeField.setBorder(BorderFactory.createLineBorder(Color.black));
				buyVolumeField.setEditable(false);
				buyVolumeField.setHorizontalAlignment(SwingConstants.RIGHT);
				buyVolumeField.setBounds(new Rectangle(30, 61, 71, 21));
				buyAverageField.setBackground(new Color(50,120,255));
				buyAverageField.setFont(new java.awt.Font("SansSerif", Font.BOLD, 13));
				buyAverageField.setBorder(BorderFactory.createLineBorder(Color.black));
				buyAverageField.setEditable(false);
				buyAverageField.setText("");
				buyAverageField.setHorizontalAlignment(SwingConstants.RIGHT);
				buyAverageField.setBounds(new Rectangle(100, 61, 62, 21));
				sellFlagField.setBackground(new Color(150,90,55));
				sellFlagField.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
				sellFlagField.setBorder(BorderFactory.createLineBorder(Color.black));
				sellFlagField.setEditable(false);
				sellFlagField.setText("");
				sellFlagField.setHorizontalAlignment(SwingConstants.RIGHT);
				sellFlagField.setBounds(new Rectangle(289, 61, 32, 21));
				buyFlagField.setBackground(new Color(50,120,255));
				buyFlagField.setFont(new java.awt.Font("Dialog", Font.BOLD, 11));
				buyFlagField.setBorder(BorderFactory.createLineBorder(Color.black));
				buyFlagField.setEditable(false);
				buyFlagField.setHorizontalAlignment(SwingConstants.RIGHT);
				buyFlagField.setBounds(new Rectangle(1, 61, 32, 21));
					buyTable.addMouseListener (new BuyTableMouseListener(this));
					sellTable.addMouseListener (new SellTableMouseListener(this));
			contentPanel.add(symbolLabel, null);
				contentPanel.add(symbolField, null);
				contentPanel.add(marketCombo, null);
				contentPanel.add(marketLabel, null);
				contentPanel.add(upperLockLabel, null);
				contentPanel.add(lastTradeLabel, null);
			contentPanel.add(lowerLockLabel, null);
			contentPanel.add(lowerLockField, null);
			contentPanel.add(upperLockField, null);
				contentPanel.add(lastTradeField, null);
				contentPanel.add(sellVolumeField);
				contentPanel.add(buyVolumeField);
				contentPanel.add(buyAverageField);
				contentPanel.add(sellAverageField);
				contentPanel.add(rightPanel, null);

				contentPanel.add(leftPanel, null);
				contentPanel.add(sellFlagField);
				contentPanel.add(buyFlagField);

				// The frame is 340 by 365 pixels, placed at x=650 near the top of the desktop.
				this.setBounds(650,1,340,365);
				getContentPane().add(contentPanel, BorderLayout.CENTER);

		  this.addInternalFrameListener(this);
			// Prefill symbol and market from the row selected in the data source
			if((this.dataSource!=null)&&(this.dataSource.selectedRow>=0)){
				// Column 1 of the source table must hold a JTextField and column 0 a JComboBox.
				// Otherwise the casts throw and the empty catch ends setup.
				JTextField tField=(JTextField)this.dataSource.table.getValueAt(this.dataSource.selectedRow,1);
				this.symbolField.setText(tField.getText());
				JComboBox tComboBox=(JComboBox)this.dataSource.table.getValueAt(this.dataSource.selectedRow,0);
				this.marketCombo.setSelectedItem(tComboBox.getSelectedItem());
			}
	  }
		catch(Exception ex) {
	  }
			}

    /**
     * Writes each label back with setValueAt so the model fires a cell update. fillBuyRows calls
     * this for a single-field row.
     */
    private void clearBuyFields(){
	buyAverageField.setText("");
        buyVolumeField.setText("");
	JLabel labelObj;
	for(int bsCtr = 0; bsCtr < 10; bsCtr++){
	    for(int numCtr = 0; numCtr < 3; numCtr++){
                labelObj = (JLabel)buyTable.getValueAt(bsCtr, numCtr);
		labelObj.setText("");
		buyTable.setValueAt(labelObj, bsCtr, numCtr);
	    }
	}
    }

    final void submitOrder(){
	if (!symbolField.getText().equalsIgnoreCase("")){
	    String symbol;
	    // A dash after the first character sets the market: "ABC-PRO" gives IPO, "ABC-C1" gives
	    // CSF, and any other dashed symbol gives FUT unless SIF is already chosen. Without such a
	    // dash, FUT, CSF and IPO fall back to REG, and other markets are kept.
	    if ((symbol = symbolField.getText().toUpperCase()).indexOf("-") > 0){
	        if (symbol.indexOf("-PRO") > 0)
		    marketCombo.setSelectedItem("IPO");
                else if (symbol.indexOf("-C") > 0)
		    marketCombo.setSelectedItem("CSF");
                else if (!marketCombo.getSelectedItem().equals("SIF"))
		    marketCombo.setSelectedItem("FUT");
            }
            else
                if (marketCombo.getSelectedItem().equals("FUT") || marketCombo.getSelectedItem().equals("CSF") ||
                      marketCombo.getSelectedItem().equals("IPO"))
                    marketCombo.setSelectedItem("REG");

	    // The key is the trimmed, upper-cased symbol plus the market, so " abc " with REG gives
	    // "ABC|REG". The dash test above uses the untrimmed text.
	    String key = symbolField.getText().trim().toUpperCase() + "|" + marketCombo.getSelectedItem();
            setTitle("Market By Order (" + key + ")"); //change frame title
            try{
		// A request is sent only for a key that differs from lastKey, ignoring case. A failed send
		// is ignored, and the reset below still runs.
		if (!key.equalsIgnoreCase(lastKey) && !key.equals(""))
		    TradeClient.connection.send("~ONESYMBOLREQMBO|" + key + "|MBO$");
            }
            catch (Exception ex){}

	    // Resubmitting the same symbol and market therefore keeps the book as it is; only the
	    // title is set again.
	    if (!key.equalsIgnoreCase(lastKey)){
	    	resetAll();
		lastKey = key;
	    }
        }
    }

    /**
     * A double-click with the left button opens a CHANGE form and one with the right button a
     * CANCEL form. The return stops a single click from opening both.
     */
    public final void buyTableMouseClicked(MouseEvent e) {
        if (e.getClickCount() >= 2){
	    int rowSelected = buyTable.rowAtPoint(e.getPoint());
            // rowAtPoint returns -1 when the click is below the last row
            if (rowSelected >= 0 && buyOrders[rowSelected] != null) {
	        if (SwingUtilities.isLeftMouseButton(e)){
                    openOrderDialog("buy", buyOrders[rowSelected], "CHANGE");
                    return;
                }
                if (SwingUtilities.isRightMouseButton(e)){
                    openOrderDialog("buy", buyOrders[rowSelected], "CANCEL");
                }
            }
        }
    }

    /**
     * Mirrors buyTableMouseClicked, reading order ids from sellOrders.
     */
    public final void sellTableMouseClicked(MouseEvent e) {
        if (e.getClickCount() >= 2){
            int rowSelected = sellTable.rowAtPoint(e.getPoint());
            // rowAtPoint returns -1 when the click is below the last row
            if (rowSelected >= 0 && sellOrders[rowSelected] != null) {
                if (SwingUtilities.isLeftMouseButton(e)){
                    openOrderDialog("sell", sellOrders[rowSelected], "CHANGE");
                    return;
                }
                if (SwingUtilities.isRightMouseButton(e)){
                    openOrderDialog("sell", sellOrders[rowSelected], "CANCEL");
                }
            }
        }
    }

  public void internalFrameOpened(InternalFrameEvent e){}
  public void internalFrameIconified(InternalFrameEvent e){}
  public void internalFrameDeiconified(InternalFrameEvent e){}
  public void internalFrameActivated(InternalFrameEvent e){}
  /**
   * On deactivation, hands the client this frame's title, which carries the symbol|market key
   * after a submit.
   */
  public void internalFrameDeactivated(InternalFrameEvent e){
    tradeClient.setActiveTitle(title);
  }

  public void internalFrameClosing(InternalFrameEvent e){
    try{
    // Nothing is sent if no book data has arrived yet, because only the fill methods set
    // currentSymbol. The message has the same form as the one submitOrder sends.
    if (currentSymbol.equals("")) return;
    StringBuilder sb = new StringBuilder();
    sb.append("~ONESYMBOLREQMBO|").append(currentSymbol).append("|MBO$");
    TradeClient.connection.send(sb.toString());
  }catch(Exception ex)
{ }  
}

  public void internalFrameClosed(InternalFrameEvent e){
  }


  /**
   * Each row is "price,volume[,key[,key2]]" split on commas and fills table rows from the top.
   * rows may hold at most ten entries, because the table and buyOrders each have ten slots.
   */
  public final void fillBuyRows(String symbol ,String[] rows){
    currentSymbol = (symbol);
    double dtotal = 0;
    float ftotal=0;
    for (int i=0; i < rows.length; i++){
      String a [] = Vtrade.tokenize(rows[i],",");
      // Volume is summed as a double, while price times volume goes into the float ftotal; the
      // compound += narrows the double product to float.
      double d = (Double.valueOf(a[1]));
      dtotal+=d;
      float f = Float.valueOf(a[0]);
      ftotal+=(f*d);
      if (a.length == 1){
        clearBuyFields();
      }else if (a.length >=3){
        Color color;
        // known keys get the highlight colour, others a shade by row
        if (Vtrade.colorMap.get(a.length==3?a[2]:a[3])!=null){
          color =TradeClient.markedColor;
          buyOrders[i]=a[2];
        }else{
          color = new Color(50+i*15,120+i*12, 255);
          buyOrders[i]=null;
        }
        JLabel jl = (JLabel)buyTable.getValueAt(i,0);
        // The flag column shows a[2] only for four-field rows; three-field rows and rows with five
        // or more fields show "dc".
        jl.setText(a.length==4?a[2]:"dc");
        jl.setBackground(color);
        buyTable.setValueAt(jl,i,0);

        jl = (JLabel)buyTable.getValueAt(i,1);
        jl.setText(Vtrade.formatVolume(d));
        jl.setBackground(color);
        buyTable.setValueAt(jl,i,1);
        jl = (JLabel)buyTable.getValueAt(i,2);
        jl.setText(Vtrade.formatPrice(f));
        jl.setBackground(color);
        buyTable.setValueAt(jl,i,2);
      }
    }
    // blank the remaining rows of the ten-row table
    for (int i= rows.length; i < 10; i++){
      JLabel jl = (JLabel)buyTable.getValueAt(i, 0);
      jl.setText("");
      buyTable.setValueAt(jl,i,0);

      jl = (JLabel)buyTable.getValueAt(i, 1);
      jl.setText("");
      buyTable.setValueAt(jl,i,1);
      jl = (JLabel)buyTable.getValueAt(i, 2);
      jl.setText("");
      buyTable.setValueAt(jl,i,2);
    }
    buyVolumeField.setText(Vtrade.formatVolume(dtotal));
    // For rows "10.5,100" and "11,300": total volume 400, total value 1050+3300 = 4350, so the
    // average shown is 10.875.
    buyAverageField.setText(Vtrade.formatPrice(ftotal/dtotal));
    repaint();
  }

  /**
   * Same row format and summing as fillBuyRows, but the columns run price, volume, flag from left
   * to right.
   */
  public final void fillSellRows(String symbol, String[] rows)  {
    currentSymbol = symbol;
    double totalVolume = 0.0;
    float totalValue = 0.0f;
    for (int jj = 0; jj < rows.length; jj++) {
      String row = rows[jj];
      String[] values = Vtrade.tokenize(row,
                                      ",");
      double volume = new Double(values[1]).doubleValue();
      totalVolume += volume;
      float price = Float.valueOf(values[0]).floatValue();
      totalValue += (price * volume);
      if (values.length == 1) {
        clearSellFields();
      } else if (values.length >= 3) {
        Color rowColor;
        JLabel cellValue;
        if (Vtrade.colorMap.get(
            values.length==3 ? values[2]
                             : values[3]) !=
            null) {
          rowColor = TradeClient.markedColor;
          sellOrders[jj] = values[2];
        } else {
          // Uses the same shading as the constructor, so a row that loses its mark goes back to
          // its original colour.
          rowColor = new Color(210 - jj * 6, 190 - jj * 10,205 - jj * 15);
          sellOrders[jj] = null;
        }
    
          cellValue = (JLabel)sellTable.getValueAt(jj, 2);
          cellValue.setText(values.length==4? values[2]:"dc");
          cellValue.setBackground(rowColor);
          sellTable.setValueAt(cellValue, jj, 2); //tag
      
          cellValue = (JLabel)sellTable.getValueAt(jj, 1);
          cellValue.setText(Vtrade.formatVolume(volume));
          cellValue.setBackground(rowColor);
          sellTable.setValueAt(cellValue, jj, 1); //quant
          cellValue = (JLabel)sellTable.getValueAt(jj, 0);
          cellValue.setText(Vtrade.formatPrice(price));
          cellValue.setBackground(rowColor);
          sellTable.setValueAt(cellValue, jj, 0); //price
      }
    }
    
         // Rows from rows.length up to 9 clear only columns 0 and 1. Column 2 keeps its old
         // text.
         for (int jj = rows.length; jj < 10; jj++) {//blank out record
              JLabel cellValue = (JLabel)sellTable.
                                 getValueAt(jj, 1);
              cellValue.setText("");
             
      sellTable.setValueAt(cellValue, jj, 1); //quant
      cellValue = (JLabel)sellTable.getValueAt(jj, 0);//price
      cellValue.setText("");
      sellTable.setValueAt(cellValue, jj, 0);
    }
     // Volume total and average go to the sell summary fields.
     sellVolumeField.setText(Vtrade.formatVolume(totalVolume));

    // With no rows both totals stay 0.0, so this divides 0.0 by 0.0 and shows NaN.
    sellAverageField.setText(Vtrade.formatPrice(totalValue / totalVolume));
    repaint();
  }

  // a one-field row empties the sell book, as clearBuyFields does the buy book
  private void clearSellFields()
  {
    // Changes the label text in place without setValueAt, so the model fires no update; the
    // repaint at the end of fillSellRows redraws the table.
    sellAverageField.setText("");
    sellVolumeField.setText("");
    for (int ii = 0; ii < 10; ii++) {
      for (int jj = 0; jj < 3; jj++) {
        ((JLabel)sellTable.getValueAt(ii, jj)).setText("");
      }
    }
  }

  //reset summary, grid
  private void resetAll()
  {
    // submitOrder calls this when the key changes. It leaves the flag, lock and last-trade fields
    // and the buyOrders and sellOrders arrays as they are.
    buyVolumeField.setText("");
    buyAverageField.setText("");
    sellAverageField.setText("");
    sellVolumeField.setText("");
    for (int ii = 0; ii < 10; ii++) {
      for (int jj = 0; jj < 3; jj++) {
        JLabel cellValue = (JLabel)buyTable.getValueAt(ii,
            jj);
        cellValue.setText("");
        buyTable.setValueAt(cellValue,
                             ii, jj);
        cellValue = (JLabel)sellTable.getValueAt(ii,
            jj);
        cellValue.setText("");
        sellTable.setValueAt(cellValue,
                            ii, jj);
      }
    }
  }

	// Brings up an order form filled from the stored order and locks the fields that may not change
	private void openOrderDialog(final String side, final String orderId, final String actionString) {
		// side arrives as "buy" or "sell" and is compared ignoring case; the value "none" skips
		// everything. The symbol is taken as typed, without upper-casing.
		final String sym = symbolField.getText();
		// Looks up the order record by the id stored for the clicked row.
		final TradeRecord orderRecord = (TradeRecord)Vtrade.orders.get(orderId);
		if(!side.equals("none")) {
			// An open order form is reused if one is found under any of the four titles, tried in
			// this order. Only when none is open is a new buy or sell form created and then looked
			// up by its title.
			OrderForm orderForm = (OrderForm)tradeClient.findWindow("Buy Order");
			if(orderForm==null) {
				orderForm = (OrderForm)tradeClient.findWindow("Sell Order");
			}
			if(orderForm==null) {
				orderForm = (OrderForm)tradeClient.findWindow("Change former order (not recommended)");
			}
			if(orderForm==null) {
				orderForm = (OrderForm)tradeClient.findWindow("Cancel order");
			}
			if(orderForm==null) {
				if(side.equalsIgnoreCase("BUY")) {
					tradeClient.placeOrder("BUY", "REG");
					orderForm = (OrderForm)tradeClient.findWindow("Buy Order");
				} else if(side.equalsIgnoreCase("SELL")) {
					tradeClient.placeSellOrder("SELL", "REG");
					orderForm = (OrderForm)tradeClient.findWindow("Sell Order");
				}
			} else {
				if(side.equalsIgnoreCase("BUY")) {
					orderForm.sideBox.setSelectedItem("BUY");
				} else if(side.equalsIgnoreCase("SELL")) {
					orderForm.sideBox.setSelectedItem("SELL");
				}
			}
			try {
				// setSelected can throw PropertyVetoException; this call and the one below ignore
				// it.
				orderForm.setSelected(true);
			} catch (Exception pve) {
			}
			// Here "ABC-PRO" selects IPO and every other dashed symbol, including "ABC-C1",
			// selects FUT; a symbol without a dash after its first character selects REG.
			if(sym.indexOf("-")>0) {
				if(sym.indexOf("-PRO")>0) {
					orderForm.marketBox.setSelectedItem("IPO");
				} else {
					orderForm.marketBox.setSelectedItem("FUT");
				}
			} else {
				orderForm.marketBox.setSelectedItem("REG");
			}
			// Side, order type, market, symbol and volume are locked, while price stays editable
			// so a change can set a new price.
			orderForm.sideBox.setEnabled(false);
			orderForm.orderTypeBox.setEnabled(false);
			orderForm.marketBox.setEnabled(false);
			// actionString is "CHANGE" or "CANCEL", as passed in by the click handlers.
			orderForm.orderTypeBox.setSelectedItem(actionString);
			orderForm.symbolInput.setText(sym);
			orderForm.symbolInput.setEnabled(false);
			orderForm.orderIdField.setText(orderRecord.orderId);
			orderForm.volumeInput.setText(orderRecord.volume);
			orderForm.volumeInput.setEnabled(false);
			orderForm.priceInput.setText(orderRecord.price);
			// the order record holds no stop price
			orderForm.stopField.setText("");
			// the order window cancels or changes the main window's selected order: this one
			tradeClient.selectedRecord = orderRecord;
			// Brings the form above the other internal frames before it is selected and given
			// focus.
			orderForm.toFront();
			try {
				orderForm.setSelected(true);
				// Cancel puts focus on the submit button that sends it; every other action ends
				// with focus on the limit (price) field.
				if(actionString.equalsIgnoreCase("Cancel")) {
					orderForm.submitButton.grabFocus();
				} else {
					orderForm.symbolInput.grabFocus();
					orderForm.priceInput.requestFocus();
				}
			} catch(Exception pve) {
			}
		}
	}
}
