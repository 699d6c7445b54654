package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Internal frame showing two ten-row order tables side by side: the left one ordered Flag, Volume,
 * Price and the right one mirrored as Price, Volume, Flag, so the two price columns meet in the
 * middle. It also listens to its own internal frame events.
 */
public class MarketByOrderFrame extends JInternalFrame implements
		InternalFrameListener {

	public MarketByOrderFrame(TradeClient aClient,QuoteSource dataSource2) {
		// Title, then resizable and closable, but neither maximizable nor iconifiable.
		super("Market By Order",true,true,false,false);
		this.tradeClient=aClient;
		SwingUtilities.updateComponentTreeUI(this);
		this.dataSource=dataSource2;
		this.model=new MarketTableModel();
		this.model2=new MarketTableModel();
		this.columnModel=new DefaultTableColumnModel();
		this.columnModel2=new DefaultTableColumnModel();

		String[]labels=new String[]{"Flag","Volume","Price"};
		model.setDataVector(dataRows,labels);
		int columnCount=model.getColumnCount();
		for(int i=0;i<columnCount;i++){
			TableColumn column=new TableColumn(i);
			column.setHeaderValue(model.getColumnName(i));
			columnModel.addColumn(column);
		}


		table = new GroupHeaderTable(this);

	      table.setDefaultRenderer(JComponent.class, new ComponentRenderer());
	      //instance of the component editor
	      table.setDefaultEditor(JComponent.class, new ComponentEditor());
		table.setGridColor(Color.BLACK);
		table.setBackground(Color.white);

		table.setRowHeight(22);

		// Auto-resize is off so the fixed widths below hold exactly: 30 + 70 + 60 = 160 pixels,
		// which fits inside the 161-pixel-wide left panel.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		TableColumn column=columnModel.getColumn(0);
		column.setMinWidth(30);
		column.setMaxWidth(30);
		column.setPreferredWidth(30);

		 column=columnModel.getColumn(1);
		column.setMinWidth(70);
		column.setMaxWidth(70);
		column.setPreferredWidth(70);

	    column=columnModel.getColumn(2);
		column.setMinWidth(60);
		column.setMaxWidth(60);
		column.setPreferredWidth(60);


		// The model is set before the column model. If the table builds columns from its model,
		// setting the model afterwards would replace these fixed-width columns.
		table.setModel(model);
		table.setColumnModel(columnModel);

		tableBorder=BorderFactory.createLineBorder(new Color(0,0,0),1);
	    // Assumes the model has at least 10 rows and 3 columns. Ten rows of height 22 take 220
	    // pixels, which fits below the header in the 253-pixel panel.
	    for (int i = 0; i < 10; i++)
	    {
		for (int j = 0; j < 3; j++)
		{
			JLabel cell=null;
		    if(j==0){
				cell=new JLabel("",JLabel.LEFT);
		    }else{
				cell=new JLabel("",JLabel.RIGHT);
		    }
			cell.setOpaque(true);
			// Row shading goes from (50,120,255) in row 0, matching the left panel, to
			// (185,228,255) in row 9. From row 12 the green value passes 255 and Color throws an
			// exception.
			cell.setBackground(new Color(50+i*15,120+i*12,255));
			cell.setFont(new Font("SansSerif", Font.BOLD, 13));

			// Each cell holds an opaque JLabel, so its own background covers the table background.
			// The labels are drawn through the ComponentRenderer registered for JComponent.
			table.setValueAt(cell,i,j);
			String tdStyle1=new String(String.valueOf(i)).toString()+"|"+new String(String.valueOf(j)).toString();

		}
	    }

		table.setBackground(new Color(222, 222, 239));

		table.getTableHeader().setBackground(new Color(212, 208, 200));



		table.setBorder(tableBorder);
		// 0 is single selection.
		table.setSelectionMode(0);
		// The table is not in a scroll pane, so its header has to be placed in the panel
		// separately.
		leftPanel.add(BorderLayout.NORTH, table.getTableHeader());
		leftPanel.add(BorderLayout.CENTER, table);



		/////////
		//Panel2/
		/////////

		String[]labels2=new String[]{"Price","Volume","Flag"};
		model2.setDataVector(dataRows,labels2);
		int columnCount2=model2.getColumnCount();
		for(int i=0;i<columnCount2;i++){
			TableColumn column2=new TableColumn(i);
			column2.setHeaderValue(model2.getColumnName(i));
			columnModel2.addColumn(column2);
		}

		table2 = new GroupHeaderTable2(this);
	      table2.setDefaultRenderer(JComponent.class, new ComponentRenderer());
	      //instance of the component editor
	      table2.setDefaultEditor(JComponent.class, new ComponentEditor());
	      table2.setGridColor(Color.BLACK);
	      table2.setBackground(Color.white);

	      table2.setRowHeight(22);

	      table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

	      TableColumn column2=columnModel2.getColumn(0);
	      column2.setMinWidth(60);
	      column2.setMaxWidth(60);
	      column2.setPreferredWidth(60);

	  	      column2=columnModel2.getColumn(1);
	      column2.setMinWidth(70);
	      column2.setMaxWidth(70);
	      column2.setPreferredWidth(70);

	      column2=columnModel2.getColumn(2);
	      column2.setMinWidth(30);
	      column2.setMaxWidth(30);
	      column2.setPreferredWidth(30);



		table2.setModel(model2);
		table2.setColumnModel(columnModel2);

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
			// Shading goes from (210,190,205) in row 0 to (156,100,70) in row 9. From row 14 the
			// blue value drops below 0 and Color throws an exception.
			cell.setBackground(new Color(210-i*6,190-i*10,205-i*15));
			cell.setFont(new Font("SansSerif", Font.BOLD, 13));
	            table2.setValueAt(cell, i,j);

			String tdStyle2=new String(String.valueOf(i)).toString()+"|"+new String(String.valueOf(j)).toString();

		}
	    }

	    table2.setBackground(new Color(222, 222, 239));


	    table2.getTableHeader().setBackground(new Color(212, 208, 200));

	    table2.setBorder(tableBorder);

	 	table2.setSelectionMode(0);

		rightPanel.add(BorderLayout.NORTH, table2.getTableHeader());
		rightPanel.add(BorderLayout.CENTER, table2);


		CloseMarketAction closeAction = new CloseMarketAction(this);
	  	  // ESCAPE is bound on the frame, on both tables and on the symbol field, so the close
	  	  // action runs whichever of these holds focus. Each table has its own input map.
	  	  this.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
	  	  this.getActionMap().put("closeMarketByOrder", closeAction);
	  	  table2.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
	  	  table2.getActionMap().put("closeMarketByOrder", closeAction);
	  	table.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
	  	table.getActionMap().put("closeMarketByOrder", closeAction);
	  	symbolField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeMarketByOrder");
	  	symbolField.getActionMap().put("closeMarketByOrder", closeAction);
		  this.show();



		try  {

				// The fraction-digit settings override the pattern, so 12.5 formats as "12.500".
				decimalFormat=new DecimalFormat("#####.##");
				decimalFormat.setMaximumFractionDigits(3);
				decimalFormat.setMinimumFractionDigits(3);
				contentPanel.setBackground(new Color(207, 207, 207));
			// Null layout: every child is placed only by its setBounds call.
			contentPanel.setLayout(null);
			//////////
				/////Left Panel
				//////////
				leftPanel.setBackground(new Color(50,120,255));
				leftPanel.setBounds(new Rectangle(1, 82, 161, 253));

				//////////
				/////Right Panel
				//////////
				rightPanel.setBackground(new Color(150,90,55));
				rightPanel.setBounds(new Rectangle(161, 82, 161, 253));


				symbolLabel.setBounds(new Rectangle(11, 2, 66, 22));
				symbolLabel.setText("SYMBOL");
				symbolLabel.setFont(new java.awt.Font("Dialog", 1, 12));
				// The symbol field and the market combo point focus at each other, so Tab moves
				// between just these two.
				symbolField.setNextFocusableComponent(marketCombo);
				symbolField.setText("");
				symbolField.setBounds(new Rectangle(77, 2, 76, 23));
				symbolField.addActionListener(new SymbolActionListener(this));
				lastTradeLabel.setBounds(new Rectangle(184, 2, 85, 22));
				lastTradeLabel.setFont(new java.awt.Font("Dialog", 1, 12));
				lastTradeLabel.setText("LAST TRADE");
				lastTradeField.setBounds(new Rectangle(269,3, 54, 19));
				lastTradeField.setBackground(Color.lightGray);
				// Disabled so the user cannot type here. The black disabled text colour keeps
				// programmatic values readable.
				lastTradeField.setEnabled(false);
			lastTradeField.setFont(new java.awt.Font("Dialog", 1, 13));
				lastTradeField.setBorder(BorderFactory.createLineBorder(Color.black));
				lastTradeField.setDisabledTextColor(Color.black);
				lastTradeField.setEditable(true);
				lastTradeField.setText("");
				lastTradeField.setHorizontalAlignment(SwingConstants.RIGHT);
				this.setFrameIcon(new ImageIcon(MarketByOrderFrame.class.getResource("/tradeapp/vtraeInnerFrame.png")));
				this.setOpaque(false);

				lastTradeField2.setText("");
				lastTradeField2.setHorizontalAlignment(SwingConstants.RIGHT);
				lastTradeField2.setBackground(Color.lightGray);
				lastTradeField2.setEnabled(false);
			lastTradeField2.setFont(new java.awt.Font("Dialog", 1, 13));
				lastTradeField2.setBorder(BorderFactory.createLineBorder(Color.black));
				lastTradeField2.setDisabledTextColor(Color.black);
				lastTradeField2.setEditable(true);
				lastTradeField2.setBounds(new Rectangle(269, 39, 54, 19));
				lastTradeField3.setText("");
				lastTradeField3.setHorizontalAlignment(SwingConstants.RIGHT);

				lastTradeField3.setBackground(Color.lightGray);
				lastTradeField3.setEnabled(false);
			lastTradeField3.setFont(new java.awt.Font("Dialog", 1, 13));
				lastTradeField3.setBorder(BorderFactory.createLineBorder(Color.black));
				lastTradeField3.setDisabledTextColor(Color.black);
				lastTradeField3.setEditable(true);
				lastTradeField3.setBounds(new Rectangle(269, 21, 54, 19));
				lowerLockLabel.setFont(new java.awt.Font("Dialog", 1, 12));
				lowerLockLabel.setForeground(new Color(0, 0, 150));
				lowerLockLabel.setText("LOWER LOCK");
				lowerLockLabel.setBounds(new Rectangle(184, 38, 91, 22));
				upperLockLabel.setFont(new java.awt.Font("Dialog", 1, 12));
				upperLockLabel.setForeground(new Color(212,85,185));
				upperLockLabel.setText("UPPER LOCK");
				upperLockLabel.setBounds(new Rectangle(184, 19, 85, 22));
				marketCombo.setNextFocusableComponent(symbolField);
				marketCombo.setBounds(new Rectangle(77, 29, 76, 23));
				marketCombo.addActionListener(new MarketActionListener(this));
				marketLabel.setFont(new java.awt.Font("Dialog", 1, 12));
				marketLabel.setText("MARKET");
				marketLabel.setBounds(new Rectangle(11, 29, 66, 22));
				marketField.setBackground(new Color(150,90,55));
				marketField.setFont(new java.awt.Font("SansSerif", 1, 13));
				marketField.setBorder(BorderFactory.createLineBorder(Color.black));
				marketField.setEditable(false);
			marketField.setHorizontalAlignment(SwingConstants.RIGHT);
				marketField.setBounds(new Rectangle(161, 61, 61, 21));
				sizeField.setBackground(new Color(150,90,55));
				sizeField.setFont(new java.awt.Font("SansSerif", 1, 13));
				sizeField.setBorder(BorderFactory.createLineBorder(Color.black));
				sizeField.setEditable(false);
				sizeField.setText("");
				sizeField.setHorizontalAlignment(SwingConstants.RIGHT);
				sizeField.setBounds(new Rectangle(221, 61, 69, 21));
				priceField.setBackground(new Color(50,120,255));
				priceField.setFont(new java.awt.Font("SansSerif", 1, 13));
				priceField.setBorder(BorderFactory.createLineBorder(Color.black));
				priceField.setEditable(false);
				priceField.setHorizontalAlignment(SwingConstants.RIGHT);
				priceField.setBounds(new Rectangle(30, 61, 71, 21));
				quantityField.setBackground(new Color(50,120,255));
				quantityField.setFont(new java.awt.Font("SansSerif", 1, 13));
				quantityField.setBorder(BorderFactory.createLineBorder(Color.black));
				quantityField.setEditable(false);
				quantityField.setText("");
				quantityField.setHorizontalAlignment(SwingConstants.RIGHT);
				quantityField.setBounds(new Rectangle(100, 61, 62, 21));
				lastField.setBackground(new Color(150,90,55));
				lastField.setFont(new java.awt.Font("Dialog", 1, 11));
				lastField.setBorder(BorderFactory.createLineBorder(Color.black));
				lastField.setEditable(false);
				lastField.setText("");
				lastField.setHorizontalAlignment(SwingConstants.RIGHT);
				lastField.setBounds(new Rectangle(289, 61, 32, 21));
				flagField.setBackground(new Color(50,120,255));
				flagField.setFont(new java.awt.Font("Dialog", 1, 11));
				flagField.setBorder(BorderFactory.createLineBorder(Color.black));
				flagField.setEditable(false);
				flagField.setHorizontalAlignment(SwingConstants.RIGHT);
				flagField.setBounds(new Rectangle(1, 61, 32, 21));
					table.addMouseListener (new TableMouseListener(this));
					table2.addMouseListener (new TableMouseListener2(this));
			contentPanel.add(symbolLabel, null);
				contentPanel.add(symbolField, null);
				contentPanel.add(marketCombo, null);
				contentPanel.add(marketLabel, null);
				contentPanel.add(upperLockLabel, null);
				contentPanel.add(lastTradeLabel, null);
			contentPanel.add(lowerLockLabel, null);
			contentPanel.add(lastTradeField2, null);
			contentPanel.add(lastTradeField3, null);
				contentPanel.add(lastTradeField, null);
				contentPanel.add(sizeField);
				contentPanel.add(priceField);
				contentPanel.add(quantityField);
				contentPanel.add(marketField);
				contentPanel.add(rightPanel, null);

				contentPanel.add(leftPanel, null);
				contentPanel.add(lastField);
				contentPanel.add(flagField);

				// The frame is 340 wide, leaving room for its borders around the 322 pixels used
				// by the two panels.
				this.setBounds(650,1,340,365);
				getContentPane().add(contentPanel, BorderLayout.CENTER);

		  this.addInternalFrameListener(this);
			MarketByOrderFrame aFrame=this;
			// Prefill symbol and market from the row selected in the data source
			if((this.dataSource!=null)&&(aFrame.dataSource.selectedRow>=0)){
				JTextField tField=(JTextField)aFrame.dataSource.table.getValueAt(aFrame.dataSource.selectedRow,1);
				aFrame.symbolField.setText(tField.getText());
				JComboBox tComboBox=(JComboBox)aFrame.dataSource.table.getValueAt(aFrame.dataSource.selectedRow,0);
				// The market listener was added above, so changing the selected item here can fire
				// it with the symbol already filled in. The setText call on the symbol field does
				// not fire its action listener.
				aFrame.marketCombo.setSelectedItem(tComboBox.getSelectedItem());
			}
	  }
		catch(Exception ex) {
	  }
			}
}
