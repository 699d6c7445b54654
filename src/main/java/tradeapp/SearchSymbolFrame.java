/*
 * Shows a small Search Symbol window with a text field, a button and a result list. When it opens,
 * it asks the server for the full symbol list over TradeClient.connection. setSymbols later fills
 * the shared symbols vector from the reply, and search filters that vector by a case-insensitive
 * substring of the typed text.
 */
package tradeapp;

import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Search Symbol: finds the symbols holding the typed text in the symbol list that the server
 * sends on the market-data link ("~SYMBOLDATA" reply, asked for when the window opens, kept in
 * symbols).
 */
public class SearchSymbolFrame extends JInternalFrame {

    TradeClient client;
    /**
     * Static, so every window shares one list. A search run before the reply arrives sees whatever
     * the last reply left, or nothing.
     */
    static Vector symbols = new Vector();
    JTextField searchField = new JTextField();
    JButton searchButton = new JButton("Search");
    DefaultListModel resultModel = new DefaultListModel();
    JList resultList = new JList(resultModel);
    JScrollPane resultScroll = new JScrollPane();
    JLabel statusLabel = new JLabel();

    public SearchSymbolFrame(TradeClient client) {
        super("Search Symbol", false, true, false, false);
        this.client = client;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no connection, no request is sent and symbols keeps its earlier contents.
        if (TradeClient.connection != null) {
            TradeClient.connection.send("~SYMBOLDATA|$");
        }
        this.show();
    }

    private void jbInit() throws Exception {
        this.setBounds(new Rectangle(200, 150, 260, 260));
        this.getContentPane().setLayout(null);
        searchField.setBounds(new Rectangle(10, 10, 140, 22));
        searchButton.setBounds(new Rectangle(155, 10, 90, 22));
        resultScroll.setBounds(new Rectangle(10, 40, 235, 150));
        statusLabel.setBounds(new Rectangle(10, 195, 235, 20));
        searchField.addActionListener(new RunSearchListener(this));
        searchButton.addActionListener(new SearchButtonListener(this));
        searchButton.addKeyListener(new EnterKeyListener(this));
        this.addFocusListener(new SearchFocusListener(this));
        resultScroll.getViewport().add(resultList);
        this.getContentPane().add(searchField);
        this.getContentPane().add(searchButton);
        this.getContentPane().add(resultScroll);
        this.getContentPane().add(statusLabel);
    }

    /**
     * The symbol list of the "~SYMBOLDATA|SYM|SYM|...|*" reply.
     */
    static void setSymbols(String[] fields) {
        symbols.clear();
        // Index 0 holds the command code, so symbols start at 1. Empty fields and the "*" end
        // marker are skipped; for example, SYMBOLDATA|ABC||XYZ|* stores ABC and XYZ.
        for (int i = 1; i < fields.length; i++) {
            if (fields[i].length() > 0 && !fields[i].equals("*")) {
                symbols.addElement(fields[i]);
            }
        }
    }

    /**
     * Lists the symbols that hold the typed text; none found says so.
     */
    void search() {
        // Both the text and each symbol are uppercased before indexOf, so typing "ab" matches
        // "XABC".
        String text = searchField.getText().trim().toUpperCase();
        resultModel.clear();
        // Blank input only clears the results and status rather than listing every symbol.
        if (text.length() == 0) {
            statusLabel.setText("");
            return;
        }
        for (int i = 0; i < symbols.size(); i++) {
            String symbol = (String) symbols.elementAt(i);
            if (symbol.toUpperCase().indexOf(text) >= 0) {
                resultModel.addElement(symbol);
            }
        }
        // For example, three matches show "3 found".
        statusLabel.setText(resultModel.isEmpty() ? "Symbol not found" : resultModel.size() + " found");
    }
}
