package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.DataOutputStream;
import java.io.RandomAccessFile;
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
    static String sessionTag = "";
    static String serverHost = "";
    static String serverTime = "";
    static String role = "";
    static String accountName = "";
    static String clientName = "";
    static String sessionId = "";
    static String lastAccountCode = "";
    static char connected = 'N';
    static boolean viewOnly = false;
    static boolean marketMaker = false;
    static boolean manager = false;

    // client records by account code and by KATS code
    static Hashtable accountRecords = new Hashtable();
    static Hashtable accountRecordsByName = new Hashtable();

    static Color markedColor = new Color(255, 255, 153);

    static final Rectangle EXCHANGE_STATISTICS_BOUNDS = new Rectangle(100, 100, 570, 185);
    static final Rectangle TRADE_MARGIN_BOUNDS = new Rectangle(50, 50, 746, 400);

    JDesktopPane desktop = new JDesktopPane();
    JPanel mainPanel = new JPanel();
    JToolBar toolbar = new JToolBar();
    JPanel welcomePanel = new JPanel();
    JPanel tradePanel = new JPanel();
    JPanel clientPanel = new JPanel();
    JLabel clientLabel = new JLabel();

    JButton sendButton = new JButton("Connect");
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
    JCheckBox lockCheckBox = new JCheckBox("Lock");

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
        toolbar.add(sendButton);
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
        desktop.add(toolbar, JLayeredPane.PALETTE_LAYER);

        sendButton.addActionListener(new ConnectListener(this));
        logoutButton.addActionListener(new DisconnectAction2(this));
        exitButton.addActionListener(new ShutdownListener(this));

        JMenuItem connectItem = new JMenuItem("Connect");
        connectItem.addActionListener(new ConnectListener(this));
        JMenuItem disconnectItem = new JMenuItem("Disconnect");
        disconnectItem.addActionListener(new DisconnectAction2(this));
        JMenuItem exitItem = new JMenuItem("Exit");
        exitItem.addActionListener(new ShutdownListener(this));
        fileMenu.add(connectItem);
        fileMenu.add(disconnectItem);
        fileMenu.addSeparator();
        fileMenu.add(exitItem);

        JMenuItem tileItem = new JMenuItem("Tile");
        tileItem.addActionListener(new TileFramesListener(this));
        windowMenu.add(tileItem);

        lockCheckBox.addActionListener(new LockToggleListener(this));
        optionsMenu.add(lockCheckBox);

        menuBar.add(fileMenu);
        menuBar.add(windowMenu);
        menuBar.add(optionsMenu);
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
     * Opens the login window unless it is already open.
     */
    void connect() {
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

    static void shutdown() {
        try {
            output.close();
        } catch (Exception e) {}
        System.exit(0);
    }
}
