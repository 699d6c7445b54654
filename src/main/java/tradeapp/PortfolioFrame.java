package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameListener;

/**
 * Internal frame that shows the current session and the holdings for one account in two stacked
 * tables, under a header row with the account field, Refresh and Print.
 */
public class PortfolioFrame extends JInternalFrame implements InternalFrameListener {

    public PortfolioFrame(TradeClient client) {
        // Resizable and closable, but not maximizable or iconifiable.
        super("Portfolio", true, true, false, false);
        Object[] info = {"SYMBOL", "QTY", "RATE", "QTY", "RATE", "QTY", "RATE", "SETTLED", "UNSETTLED", "TOTAL", "BUY",
                "SELL"};
        sessionLabel = new JLabel();
        sessionField = new JTextField("", 10);
        searchButtonField = new JButton();
        accountLabel = new JLabel();
        // Name, type and width arrays are parallel, one entry per column, so a column has to be
        // added or removed in all three together.
        heading_names1 = new String[]{"Symbol",
                "Qty", "Avg", "Sold", "S-Rate", "Pend Lmts", "Unreal P/L", "Mkt Value", "Margin Val"};
        className1 = new String[]{"string",
                "int", "float", "int", "float", "int", "float", "float", "float"};
        width1 = new int[]{55,
                40, 40, 40, 40, 40, 60, 60, 60};
        holdingPanel = new JTableComponentGrpHeaderSec(heading_names1, width1, className1, true);
        // This header has 12 columns, each matched by an entry in className and width.
        heading_names = new String[]{"Symbol",
                "Qty ", "Rate", "Qty", "Rate", "Qty", "Rate", "Settled", "Unsettled", "Total", "Buy", "Sell"};
        className = new String[]{"string",
                "int", "float", "int", "float", "int", "float", "float", "float", "float", "int", "int"};
        width = new int[]{80,
                60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60};
        sessionPanel = new JTableComponentGrpHeader(heading_names, width, className);
        printField = new JButton();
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
        SwingUtilities.updateComponentTreeUI(this);
        JTable table;
        (table = sessionPanel.table)
                .addMouseListener(new SessionTableMouseListener(table, "session", sessionPanel, this));
        JTable table1;
        (table1 = holdingPanel.table)
                .addMouseListener(new HoldingTableMouseListener(table1, "security", holdingPanel, this));
        // One shared action is bound to Escape on the frame, both tables, the account field and
        // the button, so Escape closes the frame wherever focus sits.
        CloseHoldingAction closeAction = new CloseHoldingAction(this);
        getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
        getActionMap().put("closeHolding", closeAction);
        sessionPanel.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
        sessionPanel.getActionMap().put("closeHolding", closeAction);
        holdingPanel.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
        holdingPanel.getActionMap().put("closeHolding", closeAction);
        // getInputMap(1) is WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so Escape fires even while a child
        // of the field or button holds focus.
        sessionField.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
        sessionField.getActionMap().put("closeHolding", closeAction);
        searchButtonField.getInputMap(1).put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
        searchButtonField.getActionMap().put("closeHolding", closeAction);
        try {
            PortfolioFrame frame = this;
            rowList = new LinkedList<>();
            BorderFactory.createRaisedBevelBorder();
            // 1 is EtchedBorder.LOWERED.
            frame.etchedBorder = BorderFactory.createEtchedBorder(1);
            new TitledBorder("");
            new TitledBorder("");
            frame.sessionLabel.setBackground(new Color(198, 195, 198));
            // Style 1 is Font.BOLD; alignment 0 below is SwingConstants.CENTER.
            frame.sessionLabel.setFont(new Font("Dialog", 1, 11));
            frame.sessionLabel.setToolTipText("");
            frame.sessionLabel.setHorizontalAlignment(0);
            frame.sessionLabel.setHorizontalTextPosition(0);
            frame.sessionLabel.setText("Current Session");
            frame.sessionLabel.setBounds(new Rectangle(13, 32, 613, 17));
            frame.sessionLabel.setBorder(frame.etchedBorder);
            frame.sessionLabel.setOpaque(true);
            frame.sessionLabel.setRequestFocusEnabled(true);
            // The frame listens to its own internal-frame events.
            frame.addInternalFrameListener(frame);
            frame.headerField.setBounds(new Rectangle(14, 49, 65, 20));
            frame.headerField.setBorder(BorderFactory.createLineBorder(Color.black));
            frame.headerField.setBorderPainted(true);
            frame.headerField.setText("");
            frame.boughtField.setText("Bought");
            frame.boughtField.setBorderPainted(true);
            frame.boughtField.setBorder(BorderFactory.createLineBorder(Color.black));
            frame.boughtField.setBounds(new Rectangle(78, 49, 100, 20));
            frame.boughtField.setEnabled(true);
            frame.soldField.setBounds(new Rectangle(177, 49, 100, 20));
            frame.soldField.setBorder(BorderFactory.createLineBorder(Color.black));
            frame.soldField.setBorderPainted(true);
            frame.soldField.setText("Sold");
            frame.pendingField.setBounds(new Rectangle(520, 49, 105, 20));
            frame.pendingField.setBorder(BorderFactory.createLineBorder(Color.black));
            frame.pendingField.setBorderPainted(true);
            // 11 is SwingConstants.TRAILING.
            frame.pendingField.setHorizontalTextPosition(11);
            frame.pendingField.setText("Pending Orders");
            frame.profitField.setText("Profit / Loss (Rs.)");
            frame.profitField.setBorderPainted(true);
            frame.profitField.setBorder(BorderFactory.createLineBorder(Color.black));
            frame.profitField.setBounds(new Rectangle(371, 49, 150, 20));
            frame.netField.setText("Net");
            frame.netField.setBorderPainted(true);
            frame.netField.setBorder(BorderFactory.createLineBorder(Color.black));
            frame.netField.setBounds(new Rectangle(275, 49, 97, 20));
            frame.addComponentListener(new FrameResizeListener(frame));
            // client logins see their own account; others request the current holding
            if (TradeClient.userType.charAt(0) == 'C') {
                // Client logins are locked to their own account code, and the Refresh button is
                // hidden.
                frame.sessionField.setText(TradeClient.accountCode);
                frame.sessionField.setEditable(false);
                frame.searchButtonField.setVisible(false);
                frame.loadPortfolio();
            } else {
                frame.sessionField.setText(TradeClient.accountCode);
                try {
                    if (!TradeClient.accountCode.equals("")) {
                        String request;
                        // The request has the form "~HOLDING|<code>$"; for example, holding "A1"
                        // sends "~HOLDING|A1$". An empty holding sends nothing.
                        TradeClient.sendMessage(request = new StringBuilder("~HOLDING|")
                                .append(TradeClient.accountCode)
                                .append("$").toString());
                    }
                } catch (Exception e) {}
            }
            // Two equal rows: the session table on top and the holdings table below.
            frame.centerPanel.setLayout(new GridLayout(2, 1));
            frame.centerPanel.add(frame.sessionListPanel);
            frame.sessionListPanel.setLayout(new BorderLayout(0, 0));
            frame.sessionListPanel.add(frame.sessionPanel);
            frame.holdingPanel.setBackground(Color.white);
            frame.centerPanel.add(frame.holdingListPanel);
            frame.holdingListPanel.setLayout(new BorderLayout(0, 0));
            frame.holdingListPanel.add(frame.holdingPanel);
            frame.sessionPanel.setOpaque(false);
            frame.getContentPane().setBackground(ThemeColors.frameBackground);
            frame.getContentPane().setLayout(new BorderLayout(0, 0));
            FlowLayout layout;
            (layout = (FlowLayout) frame.headerPanel.getLayout()).setAlignment(0);
            frame.getContentPane().add(frame.headerPanel, "North");
            frame.headerPanel.add(frame.accountLabel);
            frame.accountLabel.setFont(new Font("Dialog", 1, 11));
            frame.accountLabel.setHorizontalAlignment(0);
            frame.accountLabel.setHorizontalTextPosition(0);
            frame.accountLabel.setText("Account");
            frame.headerPanel.add(frame.sessionField);
            frame.sessionField.addActionListener(new SessionFieldAction(frame));
            frame.sessionField.setText("");
            frame.headerPanel.add(frame.searchButtonField);
            frame.searchButtonField.setOpaque(false);
            frame.searchButtonField.setText("Refresh");
            frame.headerPanel.add(frame.printField);
            frame.printField.setOpaque(false);
            // This relative name resolves inside the tradeapp package, while the frame icon below
            // uses an absolute path. A missing file makes ImageIcon throw, which ends setup
            // through the outer catch.
            frame.printField.setIcon(new ImageIcon(PortfolioFrame.class.getResource("Print.PNG")));
            frame.printField.setText("Print");
            frame.printField.addActionListener(new PrintAction(frame));
            frame.searchButtonField.addActionListener(new RefreshAction(frame));
            FlowLayout layout1;
            (layout1 = (FlowLayout) frame.headerPanel.getLayout()).setAlignment(0);
            frame.getContentPane().add(frame.centerPanel);
            frame.setOpaque(false);
            frame.setFrameIcon(new ImageIcon(PortfolioFrame.class.getResource("/tradeapp/vtraeInnerFrame.png")));
            frame.addFocusListener(new FrameFocusListener(frame));
            // The frame is shown only after every component has been added.
            show();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
