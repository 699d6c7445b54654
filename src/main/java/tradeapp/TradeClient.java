package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataOutputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * The main window: a desktop that holds one internal frame per screen, the menu bar, the toolbar
 * with the clock, and the session state that the screens share.
 */
public class TradeClient extends JFrame {

    // session link to the trading server (login port) and the cipher set at login
    static DataOutputStream output;
    static StringEncrypter encoder;

    // session state set at login
    static String userId = "";
    static String userType = "";
    static String accountCode = "";
    static String sessionKey = "";
    static String marketDataPort = "";
    static String serverHost = "";
    static String serverTime = "";
    static String role = "";
    static String accountName = "";
    static String clientName = "";
    static String lastAccountCode = "";
    static char connected = 'N';
    static boolean viewOnly = false;
    static boolean marketMaker = false;
    static boolean manager = false;
    // the account the trading pin belongs to and that pin as ChangePinFrame encodes it (login reply)
    static String compNo = "";
    static String encodedPin = "";

    // client records by account code and by KATS code
    static Hashtable accountRecords = new Hashtable();
    static Hashtable accountRecordsByName = new Hashtable();

    static Color markedColor = new Color(255, 255, 153);
    // the colours of Color Settings by key, as color() read them or the chooser's Ok kept them
    static HashMap colors = new HashMap();

    // the filter that the filter controls set (applyFilter): on or off, and its text
    static boolean filterEnabled = false;
    static String filterText = "";

    static final Rectangle EXCHANGE_STATISTICS_BOUNDS = new Rectangle(100, 165, 570, 185);
    static final Rectangle TRADE_MARGIN_BOUNDS = new Rectangle(50, 50, 746, 400);

    // market-data link (port 5005) and the market watch it fills; the KSE audio announcements
    static DataLoader connection;
    static String announcementUrl = "http://www.kse.com.pk/phps/announce.m3u";
    MarketWatch marketWatch = new MarketWatch(this);
    // the Market By Order window, which its book replies reach
    MarketByOrderFrame marketByOrder;

    // the chart windows opened from the menu, which their replies reach
    PriceHistoryFrame historyWindow;
    PointsAndFiguresFrame figureFrame;

    // made at login from the server's time; nothing reads it
    SessionCipher sessionCipher;
    // the session model that ExitListener winds up; nothing sets it (Exit is ShutdownListener)
    TradeModel model;

    JDesktopPane desktop = new JDesktopPane();
    JPanel mainPanel = new JPanel();
    JToolBar toolbar = new JToolBar();
    JPanel welcomePanel = new JPanel();
    JPanel tradePanel = new JPanel();
    JPanel clientPanel = new JPanel();
    JLabel clientLabel = new JLabel();
    // the filter choices FilterSelectionListener applies; no toolbar shows them
    JComboBox filterCombo = new JComboBox();

    JButton connectButton = new JButton("Connect");
    JButton cancelButton = new JButton("Cancel");
    JButton refreshButton = new JButton("Refresh");
    JButton searchButton = new JButton("Search");
    JButton closeButton = new JButton("Close");
    JButton logoutButton = new JButton("Logout");
    JButton helpButton = new JButton("Help");
    JButton exitButton = new JButton("Exit");
    JButton statusButton = new JButton("Status");
    JButton reportButton = new JButton("Report");
    ClockLabel clockLabel = new ClockLabel();

    JMenuBar menuBar = new JMenuBar();
    JMenu fileMenu = new JMenu("File");
    JMenu windowMenu = new JMenu("Window");
    JMenu optionsMenu = new JMenu("Options");
    JMenu ordersMenu = new JMenu("Orders");
    // the order that Cancel and Change act on (picked in the order list, or the last one sent)
    TradeRecord selectedRecord;
    JCheckBox lockCheckBox = new JCheckBox("Lock");
    JCheckBox scrollOnBox = new JCheckBox("Scroll On");
    JCheckBox scrollOffBox = new JCheckBox("Scroll Off");
    boolean scrollEnabled = false;

    public TradeClient() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setTitle("Vtrade");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setContentPane(desktop);
        desktop.setBackground(new Color(58, 110, 165));

        mainPanel.setLayout(null);
        mainPanel.setOpaque(false);
        welcomePanel.setBounds(new Rectangle(0, 0, 722, 110));
        welcomePanel.add(new JLabel("Welcome to Vtrade " + Vtrade.VERSION));
        tradePanel.setBounds(new Rectangle(0, 0, 722, 110));
        tradePanel.setOpaque(false);
        clientPanel.setBounds(new Rectangle(0, 0, 722, 110));
        clientPanel.setOpaque(false);
        clientPanel.add(clientLabel);
        mainPanel.add(welcomePanel);
        mainPanel.add(tradePanel);
        mainPanel.add(clientPanel);
        desktop.add(mainPanel, JLayeredPane.FRAME_CONTENT_LAYER);

        toolbar.setFloatable(false);
        toolbar.add(connectButton);
        toolbar.add(cancelButton);
        toolbar.add(refreshButton);
        toolbar.add(searchButton);
        toolbar.add(closeButton);
        toolbar.add(logoutButton);
        toolbar.add(helpButton);
        toolbar.add(statusButton);
        toolbar.add(reportButton);
        toolbar.add(exitButton);
        toolbar.addSeparator();
        toolbar.add(clockLabel);
        desktop.add(toolbar, JLayeredPane.FRAME_CONTENT_LAYER);

        connectButton.addActionListener(new ConnectListener(this));
        logoutButton.addActionListener(new DisconnectAction(this));
        exitButton.addActionListener(new ShutdownListener(this));
        refreshButton.addActionListener(new RefreshAllListener(this));

        JMenuItem connectItem = new JMenuItem("Connect");
        connectItem.addActionListener(new ConnectListener(this));
        JMenuItem disconnectItem = new JMenuItem("Disconnect");
        disconnectItem.addActionListener(new DisconnectAction(this));
        JMenuItem exitItem = new JMenuItem("Exit");
        exitItem.addActionListener(new ShutdownListener(this));
        fileMenu.add(connectItem);
        fileMenu.add(disconnectItem);
        fileMenu.addSeparator();
        fileMenu.add(exitItem);

        JMenuItem tileItem = new JMenuItem("Tile");
        tileItem.addActionListener(new TileFramesListener(this));
        windowMenu.add(tileItem);
        JMenuItem clearLogItem = new JMenuItem("Clear Messages");
        clearLogItem.addActionListener(new ClearLogAction(this));
        windowMenu.add(clearLogItem);
        JMenuItem refreshGridItem = new JMenuItem("Refresh Market Watch");
        refreshGridItem.addActionListener(new RefreshGridAction(this));
        windowMenu.add(refreshGridItem);
        JMenuItem stopEditingItem = new JMenuItem("Stop Editing");
        stopEditingItem.addActionListener(new StopEditingAction(this));
        windowMenu.add(stopEditingItem);
        JMenuItem marketWatchItem = new JMenuItem("Market Watch");
        marketWatchItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                openMarketWatch();
            }
        });
        windowMenu.add(marketWatchItem);
        JMenuItem marketByOrderItem = new JMenuItem("Market By Order");
        marketByOrderItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                openMarketByOrder();
            }
        });
        windowMenu.add(marketByOrderItem);
        JMenuItem statisticsItem = new JMenuItem("Exchange Statistics");
        statisticsItem.addActionListener(new ExchangeStatisticsAction(this));
        windowMenu.add(statisticsItem);
        statusButton.addActionListener(new ExchangeStatisticsAction(this));
        JMenuItem searchItem = new JMenuItem("Search Symbol");
        searchItem.addActionListener(new SearchSymbolAction(this));
        windowMenu.add(searchItem);
        searchButton.addActionListener(new SearchSymbolAction(this));
        JMenuItem announcementItem = new JMenuItem("KSE Announcements");
        announcementItem.addActionListener(new KseAnnouncementListener(this));
        windowMenu.add(announcementItem);
        JMenuItem priceHistoryItem = new JMenuItem("Price History");
        priceHistoryItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                openPriceHistory();
            }
        });
        windowMenu.add(priceHistoryItem);
        JMenuItem figuresItem = new JMenuItem("Points and Figures");
        figuresItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                openPointsAndFigures();
            }
        });
        windowMenu.add(figuresItem);
        JMenuItem tradeMarginItem = new JMenuItem("Trade & Margin Equation");
        tradeMarginItem.addActionListener(new TradeMarginAction(this));
        windowMenu.add(tradeMarginItem);

        // the options kept by LockToggleListener and the scroll listeners
        Vtrade.lockEnabled = readProperty("Lock.inf").equals("1");
        lockCheckBox.setSelected(Vtrade.lockEnabled);
        String scroll = readProperty("Scroll.inf");
        scrollEnabled = scroll.equals("1");
        scrollOnBox.setSelected(scrollEnabled);
        scrollOffBox.setSelected(scroll.equals("0"));
        lockCheckBox.addActionListener(new LockToggleListener(this));
        optionsMenu.add(lockCheckBox);
        scrollOnBox.addActionListener(new ScrollOptionListener(this));
        optionsMenu.add(scrollOnBox);
        scrollOffBox.addActionListener(new ScrollListener(this));
        optionsMenu.add(scrollOffBox);
        JMenuItem changePasswordItem = new JMenuItem("Change Password");
        changePasswordItem.addActionListener(new ChangePasswordAction(this));
        optionsMenu.add(changePasswordItem);
        JMenuItem changePinItem = new JMenuItem("Change Pin");
        changePinItem.addActionListener(new ChangePinAction(this));
        optionsMenu.add(changePinItem);
        JMenuItem colorSettingsItem = new JMenuItem("Color Settings");
        colorSettingsItem.addActionListener(new ColorSettingsAction(this));
        optionsMenu.add(colorSettingsItem);

        JMenuItem portfolioItem = new JMenuItem("Portfolio");
        portfolioItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                openPortfolio();
            }
        });
        windowMenu.add(portfolioItem);
        JMenuItem withdrawalItem = new JMenuItem("Cash Withdrawal Request");
        withdrawalItem.addActionListener(new CashWithdrawalAction(this));
        windowMenu.add(withdrawalItem);
        JMenuItem statementItem = new JMenuItem("Account Statement");
        statementItem.addActionListener(new AccountStatementAction(this));
        windowMenu.add(statementItem);
        JMenuItem clientDetailItem = new JMenuItem("Client Detail");
        clientDetailItem.addActionListener(new ClientDetailAction(this));
        windowMenu.add(clientDetailItem);
        JMenuItem deliveryItem = new JMenuItem("Delivery");
        deliveryItem.addActionListener(new DeliveryOpenListener(this));
        windowMenu.add(deliveryItem);

        JMenuItem buyItem = new JMenuItem("Buy");
        buyItem.addActionListener(new BuyRegListener(this));
        ordersMenu.add(buyItem);
        JMenuItem buyKmtItem = new JMenuItem("Buy KMT");
        buyKmtItem.addActionListener(new BuyKmtListener(this));
        ordersMenu.add(buyKmtItem);
        JMenuItem sellKmtItem = new JMenuItem("Sell KMT");
        sellKmtItem.addActionListener(new SellKmtListener(this));
        ordersMenu.add(sellKmtItem);
        JMenuItem shortItem = new JMenuItem("Short Sell");
        shortItem.addActionListener(new ModeActionListener(this));
        ordersMenu.add(shortItem);
        ordersMenu.addSeparator();
        JMenuItem cancelOrderItem = new JMenuItem("Cancel Order");
        cancelOrderItem.addActionListener(new OrderActionListener(this));
        ordersMenu.add(cancelOrderItem);
        JMenuItem changeOrderItem = new JMenuItem("Change Order");
        changeOrderItem.addActionListener(new ChangeOrderListener(this));
        ordersMenu.add(changeOrderItem);
        JMenuItem outstandingItem = new JMenuItem("Outstanding Orders");
        outstandingItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                openOrderList();
            }
        });
        ordersMenu.add(outstandingItem);
        cancelButton.addActionListener(new CancelListener(this));

        menuBar.add(fileMenu);
        menuBar.add(windowMenu);
        menuBar.add(optionsMenu);
        menuBar.add(ordersMenu);
        setJMenuBar(menuBar);

        addWindowListener(new OpenWindowAdapter(this));
    }

    /**
     * True when a frame with this title is on the desktop.
     */
    boolean isWindowOpen(String title) {
        return findWindow(title) != null;
    }

    /**
     * The desktop frame with this title, or null.
     */
    JInternalFrame findWindow(String title) {
        JInternalFrame[] frames = desktop.getAllFrames();
        for (int i = 0; i < frames.length; i++) {
            if (title.equals(frames[i].getTitle())) {
                return frames[i];
            }
        }
        return null;
    }

    /**
     * Brings the frame forward and selects it.
     */
    private void select(JInternalFrame frame) {
        frame.toFront();
        try {
            frame.setSelected(true);
        } catch (Exception e) {}
    }

    /**
     * Opens the login window unless it is already open.
     */
    void connect() {
        if (!isWindowOpen("Message Window")) {
            desktop.add(new MessageWindow());
        }
        if (!isWindowOpen("User Login")) {
            LoginFrame loginFrame = new LoginFrame(this);
            loginFrame.setLocation(getWidth() / 2 - loginFrame.getWidth() / 2, getHeight() / 2 - loginFrame.getHeight());
            desktop.add(loginFrame);
            select(loginFrame);
        }
    }

    /**
     * Clears the notices of the "Message Window" (a new login succeeded).
     */
    void clearError() {
        MessageWindow messageWindow = (MessageWindow) findWindow("Message Window");
        if (messageWindow != null) {
            messageWindow.textPane.setText("");
        }
    }

    /**
     * Repaints the main window after the login changed what it shows.
     */
    void refreshView() {
        repaint();
    }

    /**
     * Lays out and repaints the main window and its frames, and asks the server for the client
     * list (the client records the order, portfolio and account windows check codes against) and
     * again for what the open windows show. The toolbar's Refresh.
     */
    void refreshAll() {
        validate();
        repaint();
        try {
            sendMessage("~CLIENTLIST|$");
        } catch (Exception e) {}
        refreshGrid();
        // the windows' own Refresh buttons
        OrderListFrame list = (OrderListFrame) findWindow("Outstanding Orders");
        if (list != null) {
            list.refreshButton.doClick(0);
        }
        TradeAndMarginEquationFrame equation =
                (TradeAndMarginEquationFrame) findWindow("Trade & Margin Equation");
        if (equation != null) {
            equation.refreshButton.doClick(0);
        }
    }

    /**
     * Asks the market-data link again for the quotes of every symbol in the market watch grid.
     */
    void refreshGrid() {
        for (int row = 0; row < marketWatch.rowCount; row++) {
            marketWatch.requestQuotes(row);
        }
    }

    /**
     * Sets the filter on with this text, or off (the text is then cleared).
     */
    void applyFilter(boolean enabled, String text) {
        filterEnabled = enabled;
        filterText = enabled ? text : "";
    }

    /**
     * Ends the edit of a market watch cell, keeping what was typed.
     */
    void stopEditing() {
        if (marketWatch.table.isEditing()) {
            marketWatch.table.getCellEditor().stopCellEditing();
        }
    }

    /**
     * Close notice of the Change Pin window; the main window keeps nothing of it.
     */
    void changePinFrameClosed() {
    }

    /**
     * Opens the Market By Order window (one at a time) on the market watch's selected symbol.
     */
    void openMarketByOrder() {
        if (marketByOrder == null || marketByOrder.isClosed()) {
            marketByOrder = new MarketByOrderFrame(this, marketWatch);
            desktop.add(marketByOrder);
        }
        select(marketByOrder);
    }

    /**
     * Opens the Price History window (one at a time) on the market watch's selected symbol.
     */
    void openPriceHistory() {
        if (historyWindow == null) {
            historyWindow = new PriceHistoryFrame(this, marketWatch, false, "");
            desktop.add(historyWindow);
        }
        select(historyWindow);
    }

    /**
     * Opens the Points and Figures window (one at a time) on the market watch's selected symbol.
     */
    void openPointsAndFigures() {
        if (figureFrame == null) {
            figureFrame = new PointsAndFiguresFrame(this, marketWatch);
            desktop.add(figureFrame);
        }
        select(figureFrame);
    }

    /**
     * Close notices of the chart windows; each may come twice.
     */
    void removeHistoryWindow() {
        historyWindow = null;
    }

    void closeFigureFrame() {
        figureFrame = null;
    }

    /**
     * Close notice of the Trade & Margin Equation window; its replies find it by title, so nothing is kept.
     */
    void onEquationClosed() {
    }

    /**
     * Deactivation notice of a frame; the main window keeps nothing of it.
     */
    void setActiveTitle(String title) {
    }

    /**
     * Asks for the trade & margin equation of the accounts; each reply record is a table row.
     */
    void refreshTradeEquation() {
        try {
            sendMessage("~MARGINEQ|$");
        } catch (Exception e) {}
    }

    /**
     * Starts the market-data link for the market watch; called once the login has succeeded.
     */
    void startMarketData() {
        connection = new DataLoader(this, marketWatch, serverHost, Integer.parseInt(marketDataPort));
        marketWatch.indexPanel.sender = connection;
        connection.thread = new Thread(connection);
        connection.thread.start();
    }

    /**
     * Shows the market watch (one window, kept while the program runs).
     */
    void openMarketWatch() {
        if (marketWatch.getParent() == null) {
            desktop.add(marketWatch);
        }
        marketWatch.setVisible(true);
        select(marketWatch);
    }

    /**
     * Opens the Portfolio window, or brings the open one forward.
     */
    void openPortfolio() {
        PortfolioFrame portfolio = (PortfolioFrame) findWindow("Portfolio");
        if (portfolio == null) {
            portfolio = new PortfolioFrame(this);
            portfolio.setBounds(new Rectangle(10, 165, 660, 420));
            desktop.add(portfolio);
        }
        select(portfolio);
    }

    /**
     * Market-data link state from DataLoader: 1 once it is connected.
     */
    void setStatus(int status) {
        setTitle(getTitle().replace(" - market data connected", "") + (status == 1 ? " - market data connected" : ""));
    }

    /**
     * Asks before enabling the KSE audio announcements, then opens them in the browser.
     */
    void announce() {
		int decision;
	    // Only Yes continues; No or closing the dialog does nothing.
	    if ((decision = JOptionPane.showConfirmDialog(
	            this,
	            "Your are going to enable KSE Audio Announcements, "
	                    + "you must have Windows Media Player installed.",
	            "Check",
	            JOptionPane.YES_NO_OPTION)) == JOptionPane.YES_OPTION) {
	    		String url = "http://www.kse.com.pk/phps/announce.m3u";
		    // announcementUrl only decides whether to open; the fixed url above is what opens.
		    if (!TradeClient.announcementUrl.equalsIgnoreCase("")) {
		      BrowserControl.displayUrl(url);
		    }
	    }
    }

    /**
     * Ends the session: the link is closed and the toolbar goes back to its logged-out state.
     */
    void logout() {
        try {
            output.close();
        } catch (Exception e) {}
        output = null;
        connected = 'N';
        if (connection != null) {
            connection.close();
        }
        connectButton.setEnabled(true);
        // the next login frames the plain title again
        setTitle("Vtrade");
    }

    /**
     * Writes the full message as raw UTF-8 bytes to the session link.
     */
    static void sendMessage(String message) throws Exception {
        byte[] bytes = message.getBytes("UTF-8");
        output.write(bytes, 0, bytes.length);
        output.flush();
    }

    /**
     * Makes this account the one the screens work on.
     */
    static void lookupAccount(String code) {
        accountCode = code;
    }

    /**
     * Stores one line in a settings file of the inf folder.
     */
    static void writeProperty(String file, String value) {
        try {
            RandomAccessFile raf = new RandomAccessFile(Vtrade.infDir + file, "rw");
            raf.seek(0);
            raf.writeBytes(value + "\r\n");
            raf.close();
        } catch (Exception e) {}
    }

    /**
     * The line stored in a settings file of the inf folder, or "" when there is none.
     */
    static String readProperty(String file) {
        try {
            RandomAccessFile raf = new RandomAccessFile(Vtrade.infDir + file, "r");
            String value = raf.readLine();
            raf.close();
            return value == null ? "" : value.trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The colour kept for this key of Color Settings (inf/key.inf), or null when none is kept.
     */
    static Color color(String key) {
        if (!colors.containsKey(key)) {
            try {
                colors.put(key, new Color(Integer.parseInt(readProperty(key + ".inf"))));
            } catch (Exception e) {
                colors.put(key, null);
            }
        }
        return (Color) colors.get(key);
    }

    static void shutdown() {
        try {
            output.close();
        } catch (Exception e) {}
        System.exit(0);
    }

    /**
     * Opens the buy order window, or brings the open one forward, with this side and market.
     */
    void placeOrder(String side, String market) {
        openOrderForm("Buy Order", side, market);
    }

    /**
     * Opens the sell order window, or brings the open one forward, with this side and market.
     */
    void placeSellOrder(String side, String market) {
        openOrderForm("Sell Order", side, market);
    }

    private void openOrderForm(String title, String side, String market) {
        OrderForm form = (OrderForm) findWindow(title);
        if (form == null) {
            form = new OrderForm(this, side, market, title);
            desktop.add(form);
            form.setVisible(true);
        } else {
            form.sideBox.setSelectedItem(side);
            form.marketBox.setSelectedItem(market);
        }
        form.toFront();
        try {
            form.setSelected(true);
            form.accountInput.grabFocus();
        } catch (Exception e) {}
    }

    /**
     * Cancel of the selected order (toolbar): the order window in cancel mode.
     */
    void cancel() {
        new OrderActionListener(this).actionPerformed(null);
    }

    /**
     * Shows the outstanding orders and asks the server for them again.
     */
    void openOrderList() {
        OrderListFrame list = (OrderListFrame) findWindow("Outstanding Orders");
        if (list == null) {
            list = new OrderListFrame(this);
            desktop.add(list);
            list.setVisible(true);
        }
        select(list);
        list.refreshButton.doClick(0);
    }

    static final class RefreshListener implements ActionListener {

	private TradeClient context;

	RefreshListener(TradeClient context) {
		this.context = context;
	}

	@Override
	public final void actionPerformed(final ActionEvent ae) {
		// Every action refreshes the whole context; the event's details are ignored.
		this.context.refreshAll();
	}
    }

    static final class RefreshActionListener
        implements ActionListener {

    private TradeClient client;

    RefreshActionListener(TradeClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Each click only calls client.refreshAll(); the event itself is ignored.
        client.refreshAll();
    }
    }

    static final class OrderActionListener implements ActionListener {
       private TradeClient client;
       
       OrderActionListener(TradeClient client) {
          this.client=client;
       }
       
       @Override
       public final void actionPerformed(ActionEvent e) {
          // Nothing happens without a selected record, or when that record is no longer open.
          if (client.selectedRecord==null || !client.selectedRecord.open) return;
          OrderForm ord;
          // Reuses whichever order window is already open, checked in this fixed title order, and
          // opens a new one only when none is found.
          if ((ord=(OrderForm)client.findWindow("Buy Order"))==null)
              ord=(OrderForm)client.findWindow("Sell Order");
          if (ord==null)
              ord=(OrderForm)client.findWindow("Change former order (not recommended)");
          if (ord==null)
              ord=(OrderForm)client.findWindow("Cancel order");
          if (ord==null) {
              if (client.selectedRecord.side.equalsIgnoreCase("BUY") || client.selectedRecord.side.equalsIgnoreCase("LBUY")) {
                client.placeOrder(client.selectedRecord.side,client.selectedRecord.orderId);
                ord=(OrderForm)client.findWindow("Buy Order");
              }
              else if (client.selectedRecord.side.equalsIgnoreCase("SELL") || client.selectedRecord.side.equalsIgnoreCase("SHORT")) {
                client.placeSellOrder(client.selectedRecord.side,client.selectedRecord.orderId);
                ord=(OrderForm)client.findWindow("Sell Order");
              }
          }
          else {
            // An existing window only gets its side switched; a window opened above is created from
            // the record's side and order id.
            if (client.selectedRecord.side.equalsIgnoreCase("buy")) {
                ord.sideBox.setSelectedItem("BUY");
            }
            else {
                ord.sideBox.setSelectedItem("SELL");
            }
          }
        // Selection failures are ignored so the form is still filled.
        try {
            ord.setSelected(true);
        } catch (Exception ex) {}
          TradeRecord rec=client.selectedRecord;
          ord.orderTypeBox.setSelectedItem("CANCEL");
        ord.setTitle("Cancel order");
        ord.form.setBackground(new Color(255,255,255));
        // Side, action and account are disabled once action is CANCEL.
        ord.sideBox.setEnabled(false);
        ord.orderTypeBox.setEnabled(false);
        ord.accountInput.setEnabled(false);
        ord.symbolInput.setText(rec.symbol);
        ord.volumeInput.setText(rec.volume);
        ord.priceInput.setText(rec.price);
        ord.accountInput.setText(rec.account);
        ord.referenceInput.setText(rec.reference);
        ord.toFront();
        try{
          ord.setSelected(true);
          ord.referenceInput.grabFocus();
          }
        catch (Exception ex2) {}
        MarketWatch mw;
        if ((mw=(MarketWatch)client.findWindow("Market Watch"))!=null)
           mw.dividerLocation=0;
        ord.refresh();
       }
    }
}

