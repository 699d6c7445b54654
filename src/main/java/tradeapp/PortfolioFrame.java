/*
 * Shows one account's session trades and holdings as two stacked tables in an internal frame, and
 * merges server records into them. The constructor builds both tables and binds Escape and
 * double-click handling. It then either locks the account field to a client login and calls
 * refreshList, or sends a holding request for the shared account code. refreshList empties both
 * tables through clearRows, rebuilds the rowList header lines and sends "~HOLDING|code$".
 * updateSessionRow and updateHoldingRow each merge one record, keyed on the symbol in field 1, and
 * a double-click on a holding row fills an order form with the quantity still free to sell.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class PortfolioFrame extends JInternalFrame implements InternalFrameListener {
    /**
     * Raw list of report header strings, emptied and refilled by refreshList through
     * fillClientList with a date, a title and the client line, in that order.
     */
    LinkedList rowList;
    private JLabel sessionLabel;
    private Border etchedBorder;
    JTextField accountField;
    private JButton refreshButton;
    private JLabel accountLabel;
    /**
     * Used by the double-click listener to find or open order windows, and by
     * internalFrameDeactivated to report this frame's title.
     */
    TradeClient tradeClient;
    private String[] holdingHeadings;
    private String[] holdingTypes;
    private int[] holdingWidths;
    JTableComponentGrpHeaderSec holdingPanel;
    private String[] sessionHeadings;
    private String[] sessionTypes;
    private int[] sessionWidths;
    JTableComponentGrpHeader sessionPanel;
    private JButton printButton;
    private JButton headerField;
    private JButton boughtField;
    private JButton soldField;
    private JButton pendingField;
    private JButton profitField;
    private JButton netField;
    private final JPanel centerPanel,headerPanel,sessionListPanel,holdingListPanel;

    public PortfolioFrame(TradeClient client) {
        // The frame is resizable and closable but neither maximizable nor iconifiable; the title
        // "Portfolio" is what internalFrameDeactivated passes on.
        super("Portfolio", true, true, false, false);
        Object[] info = {"SYMBOL", "QTY", "RATE", "QTY", "RATE", "QTY", "RATE", "SETTLED", "UNSETTLED", "TOTAL", "BUY",
                "SELL"};
        sessionLabel = new JLabel();
        accountField = new JTextField("", 10);
        refreshButton = new JButton();
        accountLabel = new JLabel();
        holdingHeadings = new String[]{"Symbol",
                "Qty", "Avg", "Sold", "S-Rate", "Pend Lmts", "Unreal P/L", "Mkt Value", "Margin Val"};
        holdingTypes = new String[]{"string",
                "int", "float", "int", "float", "int", "float", "float", "float"};
        holdingWidths = new int[]{55,
                40, 40, 40, 40, 40, 60, 60, 60};
        // Nine columns whose headings, types and widths line up index by index; updateHoldingRow
        // and the double-click listener address cells by these indices (0 symbol, 1 quantity, 3
        // sold, 5 pending limits).
        holdingPanel = new JTableComponentGrpHeaderSec(holdingHeadings, holdingWidths, holdingTypes, true);
        // This header has 12 columns, each matched by an entry in sessionTypes and sessionWidths.
        sessionHeadings = new String[]{"Symbol",
                "Qty ", "Rate", "Qty", "Rate", "Qty", "Rate", "Settled", "Unsettled", "Total", "Buy", "Sell"};
        sessionTypes = new String[]{"string",
                "int", "float", "int", "float", "int", "float", "float", "float", "float", "int", "int"};
        sessionWidths = new int[]{80,
                60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60};
        // updateSessionRow writes all twelve columns by index, and the session branch of the
        // double-click listener reads column 5 (net quantity) and columns 10 and 11.
        sessionPanel = new JTableComponentGrpHeader(sessionHeadings, sessionWidths, sessionTypes);
        printButton = new JButton();
        headerField = new JButton();
        boughtField = new JButton();
        soldField = new JButton();
        pendingField = new JButton();
        profitField = new JButton();
        netField = new JButton();
        centerPanel = new JPanel();
        headerPanel = new JPanel();
        sessionListPanel = new JPanel();
        holdingListPanel = new JPanel();
        tradeClient = client;
        // Applies the current look and feel to the frame before its children are built and added.
        SwingUtilities.updateComponentTreeUI(this);
        sessionPanel.table
                .addMouseListener(new TableRowDoubleClickListener(sessionPanel.table, "session", sessionPanel, this));
        holdingPanel.table
                .addMouseListener(new HoldingRowDoubleClickListener(holdingPanel.table, "security", holdingPanel, this));
        // One CloseHoldingAction is shared by every Escape binding below; each binding needs an
        // InputMap entry from key to the name "closeHolding" and an ActionMap entry from that same
        // name to the action, or Escape does nothing on that component.
        CloseHoldingAction closeAction = new CloseHoldingAction(this);
        getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
        getActionMap().put("closeHolding", closeAction);
        sessionPanel.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
        sessionPanel.getActionMap().put("closeHolding", closeAction);
        holdingPanel.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
        holdingPanel.getActionMap().put("closeHolding", closeAction);
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Escape fire even while a child of the field or
        // button holds focus.
        accountField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
        accountField.getActionMap().put("closeHolding", closeAction);
        refreshButton.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
        refreshButton.getActionMap().put("closeHolding", closeAction);
        // Any exception from here on prints its stack trace and returns before show(), so the
        // frame stays hidden and may be only partly laid out.
        try {
            rowList = new LinkedList<>();
            BorderFactory.createRaisedBevelBorder();
            etchedBorder = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
            new TitledBorder("");
            new TitledBorder("");
            sessionLabel.setBackground(new Color(198, 195, 198));
            sessionLabel.setFont(new Font("Dialog", Font.BOLD, 11));
            sessionLabel.setToolTipText("");
            sessionLabel.setHorizontalAlignment(SwingConstants.CENTER);
            sessionLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            sessionLabel.setText("Current Session");
            sessionLabel.setBounds(new Rectangle(13, 32, 613, 17));
            sessionLabel.setBorder(etchedBorder);
            sessionLabel.setOpaque(true);
            sessionLabel.setRequestFocusEnabled(true);
            // The frame listens to itself, which is how internalFrameClosing, internalFrameClosed
            // and internalFrameDeactivated get called.
            addInternalFrameListener(this);
            headerField.setBounds(new Rectangle(14, 49, 65, 20));
            headerField.setBorder(BorderFactory.createLineBorder(Color.black));
            headerField.setBorderPainted(true);
            headerField.setText("");
            boughtField.setText("Bought");
            boughtField.setBorderPainted(true);
            boughtField.setBorder(BorderFactory.createLineBorder(Color.black));
            boughtField.setBounds(new Rectangle(78, 49, 100, 20));
            boughtField.setEnabled(true);
            soldField.setBounds(new Rectangle(177, 49, 100, 20));
            soldField.setBorder(BorderFactory.createLineBorder(Color.black));
            soldField.setBorderPainted(true);
            soldField.setText("Sold");
            pendingField.setBounds(new Rectangle(520, 49, 105, 20));
            pendingField.setBorder(BorderFactory.createLineBorder(Color.black));
            pendingField.setBorderPainted(true);
            pendingField.setHorizontalTextPosition(SwingConstants.TRAILING);
            pendingField.setText("Pending Orders");
            profitField.setText("Profit / Loss (Rs.)");
            profitField.setBorderPainted(true);
            profitField.setBorder(BorderFactory.createLineBorder(Color.black));
            profitField.setBounds(new Rectangle(371, 49, 150, 20));
            netField.setText("Net");
            netField.setBorderPainted(true);
            netField.setBorder(BorderFactory.createLineBorder(Color.black));
            netField.setBounds(new Rectangle(275, 49, 97, 20));
            addComponentListener(new ResizeListener(this));
            // client logins see their own account; others request the current holding
            if (TradeClient.userType.charAt(0) == 'C') {
                // Client logins are locked to their own account code, and the Refresh button is
                // hidden. Their own code is the account the login reply gives with the pin.
                accountField.setText(TradeClient.compNo);
                // validateAccountCode also skips its unknown-code check for client logins, so this
                // field's fixed text goes straight to refreshList.
                accountField.setEditable(false);
                refreshButton.setVisible(false);
                // Fills the header lines and sends the holding request at once, since a client has
                // no Refresh button to trigger it.
                refreshList();
            } else {
                // Other users start from the shared TradeClient.accountCode; an empty code sends
                // no request, and a failed send is ignored, so the tables start empty in both
                // cases.
                accountField.setText(TradeClient.accountCode);
                try {
                    if (!TradeClient.accountCode.equals("")) {
                        TradeClient.sendMessage(new StringBuilder("~HOLDING|")
                                .append(TradeClient.accountCode)
                                .append("$").toString());
                    }
                } catch (Exception e) {}
            }
            // Two equal rows: the session table on top, the holding table below, each wrapped in a
            // BorderLayout panel that lets the table fill it.
            centerPanel.setLayout(new GridLayout(2, 1));
            centerPanel.add(sessionListPanel);
            sessionListPanel.setLayout(new BorderLayout(0, 0));
            sessionListPanel.add(sessionPanel);
            holdingPanel.setBackground(Color.white);
            centerPanel.add(holdingListPanel);
            holdingListPanel.setLayout(new BorderLayout(0, 0));
            holdingListPanel.add(holdingPanel);
            sessionPanel.setOpaque(false);
            getContentPane().setBackground(Color.lightGray);
            // The header panel keeps JPanel's default FlowLayout, which is why casting its layout
            // to FlowLayout succeeds.
            getContentPane().setLayout(new BorderLayout(0, 0));
            ((FlowLayout) headerPanel.getLayout()).setAlignment(FlowLayout.LEFT);
            getContentPane().add(headerPanel, BorderLayout.NORTH);
            headerPanel.add(accountLabel);
            accountLabel.setFont(new Font("Dialog", Font.BOLD, 11));
            accountLabel.setHorizontalAlignment(SwingConstants.CENTER);
            accountLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            accountLabel.setText("Account");
            headerPanel.add(accountField);
            // Pressing Enter in the account field and clicking Refresh both run a RefreshAction
            // bound to this frame.
            accountField.addActionListener(new RefreshAction(this));
            headerPanel.add(refreshButton);
            refreshButton.setOpaque(false);
            refreshButton.setText("Refresh");
            headerPanel.add(printButton);
            printButton.setOpaque(false);
            // "Print.PNG" is looked up relative to the tradeapp package, while the frame icon
            // below uses an absolute classpath path.
            printButton.setIcon(new ImageIcon(PortfolioFrame.class.getResource("Print.PNG")));
            printButton.setText("Print");
            printButton.addActionListener(new PrintActionListener(this));
            refreshButton.addActionListener(new RefreshAction(this));
            ((FlowLayout) headerPanel.getLayout()).setAlignment(FlowLayout.LEFT);
            getContentPane().add(centerPanel);
            setOpaque(false);
            setFrameIcon(new ImageIcon(PortfolioFrame.class.getResource("/tradeapp/vtraeInnerFrame.png")));
            addFocusListener(new FrameFocusListener(this));
            // Showing the frame is the last step, so it appears only after every component is in
            // place.
            show();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }


	public void internalFrameOpened(InternalFrameEvent internalframeevent) {
	}

	public void internalFrameIconified(InternalFrameEvent internalframeevent) {
	}

	public void internalFrameDeiconified(InternalFrameEvent internalframeevent) {
	}

	public void internalFrameActivated(InternalFrameEvent internalframeevent) {
	}

	public void internalFrameDeactivated(InternalFrameEvent internalframeevent) {
		// Passes this frame's title to the client whenever the frame loses activation.
		tradeClient.setActiveTitle(title);
	}

	/**
	 * Clears the tables first, so rows from an earlier account never mix with the new reply.
	 */
	public final void refreshList() {
		clearRows();
		rowList.clear();
		// The "client:" line is built before the lookup below, so it shows the account code as it
		// stood before this refresh.
		fillClientList();
		String s = accountField.getText().trim();
		ClientRecord record = null;
		// The typed text is tried first as an account key and then as a name; the first match
		// passes its code to lookupAccount, and text that matches neither leaves the account
		// untouched.
		if((record = (ClientRecord) TradeClient.accountRecords.get(s)) != null) {
			TradeClient.lookupAccount(record.code);
		} else
		if((record = (ClientRecord) TradeClient.accountRecordsByName.get(s)) != null) {
			TradeClient.lookupAccount(record.code);
		}
		try {
			// The request uses whatever TradeClient.accountCode holds after the lookup; an empty
			// code, or a send that throws, ends the refresh quietly with both tables empty.
			if(TradeClient.accountCode.equals(""))
				return;
			s = "~HOLDING|" + TradeClient.accountCode + "$";
			TradeClient.sendMessage(s);
		}
		catch(Exception exception) {
			return;
		}
	}

	/**
	 * Checks the account text before refreshing: empty text, or for non-client users text unknown
	 * as both key and name, shows an error dialog and returns focus to the field without
	 * refreshing.
	 */
	final void validateAccountCode() {
		String s = accountField.getText().trim();
		if(s.equalsIgnoreCase("")) {
			// The alert icon is loaded by file name, relative to the working directory rather than
			// the classpath.
			JOptionPane.showMessageDialog(this, "Please enter Account Code ", "Empty Account Code Field", JOptionPane.ERROR_MESSAGE, new ImageIcon("Alert.gif"));
			accountField.grabFocus();
			return;
		}
		if(TradeClient.accountRecords.get(s) == null && TradeClient.accountRecordsByName.get(s) == null && TradeClient.userType.charAt(0) != 'C') {
			JOptionPane.showMessageDialog(this, "Invalid Kats Code or Account Code ", "Invalid Code ", JOptionPane.ERROR_MESSAGE, new ImageIcon("Alert.gif"));
			accountField.grabFocus();
		} else {
			refreshList();
		}
	}

	final void fillClientList() {
		// Field 6 of the login record is kept as the server time; only the text before the first
		// '-' is shown.
		String date = TradeClient.serverTime;
		date = Vtrade.tokenize(date, "-")[0];
		// Only the first token survives, e.g. text with one '-' keeps just the part before it.
		rowList.add(date);
		rowList.add("CLIENTS AVAILABLE POSITION");
		rowList.add("client: " + TradeClient.accountCode);
	}

	// Pads with trailing spaces or truncates to 11 characters; the width argument is not used.
	public static String fixedWidth(String s, int i) {
		int l = s.length();
		// Shorter strings gain 12 minus their length in spaces, so "ABC" becomes 12 characters
		// long; a string of 11 or more characters comes back as its first 11.
		if(l < 11) {
			for(int k = l; k <= 11; k++)
				s = s + " ";
			return s;
		} else {
			return s.substring(0, 11);
		}
	}

	public static String padLeft(String s, int i) {
		int l = s.length();
		if(l < i) {
			// Adds one space more than the gap, e.g. "42" with i = 5 gets four spaces and becomes
			// 6 characters; a string of length i or more is cut to its first i characters, so
			// "123456" with i = 4 gives "1234".
			for(int k = l; k <= i; k++)
				s = " " + s;
			return s;
		} else {
			return s.substring(0, i);
		}
	}

	// Updates, removes or adds the holding row whose first column matches data[1].
	public final boolean updateHoldingRow( String[] data )
	{
		// Expects data[1] to be the symbol and data[2] to data[9] numeric text; new Integer and
		// new Float throw NumberFormatException on anything else, and that exception reaches the
		// caller.
		int rowCount = holdingPanel.table.getRowCount();

		for (int i = 0 ; i < rowCount; i++)
		{
			// Only the first row whose symbol equals data[1] is handled, and the method returns
			// right after it.
			if ( holdingPanel.dataModel.getValueAt(i, 0).equals(data[1]) )
			{
				//If the first three values are all zero, delete that row
				if ( (data[2].equalsIgnoreCase("0")) && (data[3].equalsIgnoreCase("0")) && (data[4].equalsIgnoreCase("0")) )
				{
					holdingPanel.dataModel.removeRow(i);
					return true;
				}
				else
				{
					// Only columns 1 to 5 are updated for an existing row; the last three columns
					// keep the values from when the row was added.
					holdingPanel.dataModel.setValueAt(  Vtrade.wrapInt(  new Integer(data[2]).intValue() ), i, 1);
					holdingPanel.dataModel.setValueAt(  Vtrade.wrapFloat(  new Float(data[3]).floatValue() ), i, 2);
					holdingPanel.dataModel.setValueAt(  Vtrade.wrapInt(  new Integer(data[4]).intValue() ), i, 3);
					holdingPanel.dataModel.setValueAt(  Vtrade.wrapFloat(  new Float(data[5]).floatValue() ), i, 4);
					holdingPanel.dataModel.setValueAt(  Vtrade.wrapInt(  new Integer(data[6]).intValue() ), i, 5);
					return true;
				}
			}
		}

		//No row found: add one unless the first three values are all zero
				if ( (data[2].equalsIgnoreCase("0")) && (data[3].equalsIgnoreCase("0")) && (data[4].equalsIgnoreCase("0")) )
				{
				}
				else
				{
					//the last three columns take fields 9, 8 and 7 in that order
					Object[] rowData={data[1], new Integer(data[2]), new Float(data[3]), new Integer(data[4]), new Float(data[5]),
								 new Integer(data[6]), new Float(data[9]), new Float(data[8]), new Float(data[7])};
					
					// New rows store plain Integer and Float objects rather than going through
					// Vtrade.wrapInt and wrapFloat.
					holdingPanel.dataModel.addRow(rowData);
				}

		// The result is true on every path, whether the row was updated, removed, added or
		// skipped.
		return true;
	}

	private void clearRows()
	{
		try
		{
			// Removing row 0 once for each counted row empties the model, because the rows below
			// move up after every removal.
			int rowcount = sessionPanel.model.getRowCount();
			for( int i = 0; i< rowcount; i++)
			{
				sessionPanel.model.removeRow(0);
			}

			rowcount = holdingPanel.dataModel.getRowCount();

			for( int i = 0; i<rowcount; i++)
			{
				holdingPanel.dataModel.removeRow(0);
			}

		} catch (Exception e) { }

		// Pauses the calling thread for 10 ms after every clear.
		try { Thread.currentThread().sleep( 10 ); } catch( InterruptedException e ) { }
	}

	public final void refreshView()
	{
		 // Only repaints; the table models are unchanged.
		 repaint();
	}

	@Override
	public void internalFrameClosing(InternalFrameEvent e) {
		//need to clear the table
		clearRows();
	}

	@Override
	public void internalFrameClosed(InternalFrameEvent e) {

		try {
			// Writes the encoder's encryption of "S9" to the client's output stream, ignoring any
			// failure, then empties the tables again.
			TradeClient.output.writeUTF(TradeClient.encoder.encrypt( "S9" ) );
		} catch (Exception e1) {
		}
		
		clearRows();
	}

// Updates, removes or adds the session row whose first column matches cur_values[1].
public final boolean updateSessionRow(String[] cur_values) {
    // Expects cur_values[1] as the symbol and numeric text in cur_values[2] to [9]; a value that
    // does not parse throws NumberFormatException before any row changes.
    int nRow = sessionPanel.model.getRowCount();
    String my_id = cur_values[1];
    Integer my_qty = new Integer(cur_values[2]);     
    Float my_bprice = new Float(cur_values[3]);
    Integer my_sqty = new Integer(cur_values[4]);
    Float my_sprice = new Float(cur_values[5]);
    Integer my_bonus = new Integer(cur_values[6]);
    Integer my_extra = new Integer(cur_values[7]);
    Float my_fee = new Float(cur_values[8]);
    Float my_tax = new Float(cur_values[9]);
    // Column 9 is cur_values[8] plus cur_values[9]; the average below is net cost over net
    // quantity, e.g. 100 bought at 10 and 40 sold at 12 give (1000 − 480) / 60 ≈ 8.67, and equal
    // bought and sold quantities give 0.
    Float my_total = new Float(my_fee+my_tax);
    // average price of the net quantity, 0 when bought and sold quantities match
    Float my_avg = new Float(((my_qty.intValue()-my_sqty.floatValue())==0) ? 
            0f : ((my_qty*my_bprice)-(my_sqty*my_sprice))/(my_qty-my_sqty.floatValue()));
    // Net quantity is bought minus sold, e.g. 100 − 40 = 60, and goes negative when more was sold
    // than bought.
    Integer my_nqty = new Integer(my_qty-my_sqty);
    for (int i=0; i<nRow; i++) {
        if (sessionPanel.model.getValueAt(i, 0).equals(my_id)) {
            // A record counts as empty when both quantities, both rates and cur_values[6] and [7]
            // are zero; cur_values[8] and [9] are not checked, and an empty record removes the
            // matching row.
            if (my_qty==0 && my_bprice==0 && my_sqty==0 && my_sprice==0 &&
                    my_bonus==0 && my_extra==0) sessionPanel.model.removeRow(i);
            else {
                // All twelve columns of a matching row are overwritten, in the same order that new
                // rows use.
                sessionPanel.model.setValueAt(my_id, i, 0); 
                sessionPanel.model.setValueAt(Vtrade.wrapInt(my_qty), i, 1); 
                sessionPanel.model.setValueAt(Vtrade.wrapFloat(my_bprice), 
                        i, 2); 
                sessionPanel.model.setValueAt(Vtrade.wrapInt(my_sqty), 
                        i, 3); 
                sessionPanel.model.setValueAt(Vtrade.wrapFloat(my_sprice), 
                        i, 4); 
                sessionPanel.model.setValueAt(Vtrade.wrapInt(my_nqty), 
                        i, 5); 
                sessionPanel.model.setValueAt(Vtrade.wrapFloat(my_avg), 
                        i, 6); 
                sessionPanel.model.setValueAt(Vtrade.wrapFloat(my_fee), 
                        i, 7); 
                sessionPanel.model.setValueAt(Vtrade.wrapFloat(my_tax), 
                        i, 8); 
                sessionPanel.model.setValueAt(Vtrade.wrapFloat(my_total), 
                        i, 9); 
                sessionPanel.model.setValueAt(Vtrade.wrapInt(my_bonus), 
                        i, 10); 
                sessionPanel.model.setValueAt(Vtrade.wrapInt(my_extra), 
                        i, 11); 
            }
            // Returning here, right after a possible removal, keeps the loop from reading a
            // shifted row index.
            return true;
        }
    }
    // An empty record with no matching row adds nothing.
    if (my_qty==0 && my_bprice==0 && my_sqty==0 && my_sprice==0 &&
            my_bonus==0 && my_extra==0) ;
    else {
        // The order matches sessionHeadings: symbol, bought quantity and rate, sold quantity and
        // rate, net quantity, average, cur_values[8], cur_values[9], their total, then
        // cur_values[6] and [7].
        Object data[] = {my_id, my_qty, my_bprice, my_sqty, my_sprice,
                         my_nqty, my_avg, my_fee, my_tax, my_total,
                         my_bonus, my_extra};
        sessionPanel.model.addRow(data);
    }
    return true;
};

    static final class ResizeListener extends ComponentAdapter
    {

        @Override
        public final void componentResized(ComponentEvent componentevent)
        {
            // Holding area height follows the frame, e.g. a frame 600 pixels tall gives 600 − 360
            // = 240.
            Rectangle rectangle = frame.getBounds();
            frame.holdingListPanel.setBounds(new Rectangle(13, 321, 612, rectangle.height - 360));
        }

        ResizeListener(PortfolioFrame tradeframe)
        {
            super();
            frame = tradeframe;
        }

        private PortfolioFrame frame;
    }

  /**
   * This frame builds it for the holding table with category "security"; the "session" branch
   * reads the twelve-column session layout.
   */
  static final class HoldingRowDoubleClickListener
      extends MouseAdapter {
    private JTable table;
    private String category;
    private JTableComponentGrpHeaderSec section;
    private PortfolioFrame portfolioFrame;

    HoldingRowDoubleClickListener(JTable table,
                                  String category, JTableComponentGrpHeaderSec section,
                                  PortfolioFrame portfolioFrame) {
      this.portfolioFrame = portfolioFrame;
      this.table = table;
      this.category = category;
      this.section = section;

    }

    // A double-click on a row fills an order window with the quantity left to buy or sell.
    @Override
    public final void mousePressed(MouseEvent event) {
      // Only a double-click on a row fills an order, but the repaint and the end of any cell edit
      // below happen on every press.
      if (event.getClickCount() >= 2 && table.rowAtPoint(event.getPoint()) >= 0) {
        // The order side stays "none" unless a branch below finds quantity to trade, and with
        // "none" no order window is touched.
        int row = table.rowAtPoint(event.getPoint());
        String symbol = "";
        int qty = 0;
        String side = "none";
        int value;
        int value1;
        if (category.equalsIgnoreCase("session")) {
          symbol = section.table.getValueAt(row, 0).toString();
          qty = new Integer(section.table.getValueAt(row, 5).toString()).intValue();
          value = new Integer(section.table.getValueAt(row, 10).toString()).intValue();
          value1 = new Integer(section.table.getValueAt(row, 11).toString()).intValue();
          // Net quantity minus column 11 gives the quantity to sell, e.g. 60 − 20 = 40; a short
          // position plus column 10 gives the quantity to buy, e.g. net −50 and 10 give 40 to buy.
          if (qty - value1 > 0) {
            qty -= value1;
            side = "sell";
          }
          else if (qty + value < 0) {
            // Flips the sign so the volume sent to the order form is positive.
            qty = -( (qty + value));
            side = "buy";
          }
        }
        else if (category.equalsIgnoreCase("security")) {
          // The holding branch only ever offers a sale.
          symbol = section.table.getValueAt(row, 0).toString();
          qty = new Integer(section.table.getValueAt(row, 1).toString()).intValue();
          value = new Integer(section.table.getValueAt(row, 3).toString()).intValue();
          value1 = new Integer(section.table.getValueAt(row, 5).toString()).intValue();
          // Free quantity is held minus sold minus pending limits, e.g. 100 − 30 − 20 = 50 to
          // sell; zero or less leaves the side at "none".
          if (qty - value - value1 > 0) {
            qty -= value1 + value;
            side = "sell";
          }
        }
        // An open order window is reused, looked up by title in a fixed order, and a new one is
        // opened only when none of the four titles is found.
        if (!side.equals("none")) {
          OrderForm orderForm;
          if ( (orderForm = (OrderForm)portfolioFrame.tradeClient.findWindow("Buy Order")) == null) {
            orderForm = (OrderForm)portfolioFrame.tradeClient.findWindow("Sell Order");
          }
          if (orderForm == null) {
            orderForm = (OrderForm)portfolioFrame.tradeClient.findWindow("Change former order (not recommended)");
          }
          if (orderForm == null) {
            orderForm = (OrderForm)portfolioFrame.tradeClient.findWindow("Cancel order");
          }
          // A new window is opened through placeOrder or placeSellOrder and then found again by
          // its title.
          if (orderForm == null) {
            if (side.equalsIgnoreCase("BUY")) {
              portfolioFrame.tradeClient.placeOrder("BUY", "REG");
              orderForm = (OrderForm)portfolioFrame.tradeClient.findWindow("Buy Order");
            }
            else if (side.equalsIgnoreCase("SELL")) {
              portfolioFrame.tradeClient.placeSellOrder("SELL", "REG");
              orderForm = (OrderForm)portfolioFrame.tradeClient.findWindow("Sell Order");
            }
          }
          else if (side.equalsIgnoreCase("buy")) {
            // A reused window keeps its title and only has its side switched.
            orderForm.sideBox.setSelectedItem("BUY");
          }
          else {
            orderForm.sideBox.setSelectedItem("SELL");
          }
          try {
            orderForm.setSelected(true);
          }
          catch (Exception e) {}
          // A symbol with a '-' after its first character selects IPO when it contains "-PRO"
          // there and FUT otherwise; all other symbols select REG.
          if (symbol.indexOf("-") > 0) {
            if (symbol.indexOf("-PRO") > 0) {
              orderForm.marketBox.setSelectedItem("IPO");
            }
            else {
              orderForm.marketBox.setSelectedItem("FUT");
            }
          }
          else {
            orderForm.marketBox.setSelectedItem("REG");
          }
          orderForm.symbolInput.setText(symbol);
          // Clears the order id so the filled form does not carry an earlier order.
          orderForm.orderIdField.setText(Vtrade.emptyText);
          orderForm.volumeInput.setText(qty + "");
          orderForm.toFront();
          // Focus is asked for the symbol field and then the price field, so the price field is
          // the last request made.
          try {
            orderForm.setSelected(true);
            orderForm.symbolInput.grabFocus();
            orderForm.priceInput.requestFocus();
          }
          catch (Exception e1) {}
        }
      }
      // Runs on every press, double-click or not, and ends any cell edit the click may have
      // started.
      table.repaint();
      if (table.isEditing()) {
        table.getCellEditor().stopCellEditing();
      }
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
      table.columnAtPoint(event.getPoint());
    }

  }
}
