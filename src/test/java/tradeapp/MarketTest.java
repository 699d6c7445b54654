/*
 * Exercises the market watch and its data link against StandIn, with one login shared by the whole
 * class. A login starts a DataLoader whose static connected flag the tests read, and when a test
 * ends the link, the @Before step logs in again before reopening Market Watch. The tests type
 * symbols, send encoded orders straight onto the session link, and feed raw messages either to
 * MarketDataUpdater or through a local socket. They then check the table cells, the index list,
 * symbol search, the statistics window and the announcements prompt.
 */
package tradeapp;

import static org.junit.Assert.*;
import static tradeapp.StandIn.waitFor;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Desktop;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Market watch and its data link, index-wise symbols, Exchange Statistics, Search Symbol. */
public class MarketTest {

    /**
     * Set by logIn and replaced on each new login, so the tests use the main window of the latest
     * login.
     */
    static TradeClient client;

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
        logIn();
    }

    /** Logs in through the login window; the login starts a new market-data link. */
    static void logIn() throws Exception {
        // Keeping the previous link lets the wait tell a new DataLoader from the old one, which
        // could still report connected.
        DataLoader old = TradeClient.connection;
        client = StandIn.login("trader1", "secret1");
        waitFor(() -> TradeClient.connection != old && DataLoader.connected
                && client.marketWatch.symbolFields[0].isEditable());
    }

    @Before
    public void openMarketWatch() throws Exception {
        if (!DataLoader.connected) {
            logIn();
        }
        StandIn.menu(client.windowMenu, "Market Watch");
    }

    /**
     * Searches only the direct components of the Window menu; a missing item fails the test.
     */
    static JMenuItem menuItem(String text) {
        for (Component c : client.windowMenu.getMenuComponents()) {
            if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) return (JMenuItem) c;
        }
        throw new AssertionError("no menu item " + text);
    }


    /** Types the symbol into the row's symbol field and presses Enter there. */
    void type(MarketWatch watch, int row, String symbol) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            watch.symbolFields[row].setText(symbol);
            watch.symbolFields[row].postActionEvent();
        });
    }

    Object cell(int row, int column) {
        return client.marketWatch.model.getValueAt(row, column);
    }

    @Test
    public void typedSymbolsShowTheirQuotes() throws Exception {
        MarketWatch watch = client.marketWatch;
        assertSame(watch, client.findWindow("Market Watch"));
        type(watch, 0, "ogdc");
        type(watch, 1, "PSO");
        // Entering a symbol moves the selection to that row, here row 1.
        assertEquals(1, watch.selectedRow);
        // previous closes of stubs/data/prices.txt, no trades or orders yet
        waitFor(() -> "114.25".equals(cell(0, 5)) && cell(1, 5) != null);
        // Columns 2 to 6 hold volume, bid, ask, last price and change, as the later asserts show;
        // before any trade the volume is 0, the bid 0 and the change 0.00.
        assertEquals("0", cell(0, 2));
        assertEquals("0.00", cell(0, 6));
        assertEquals("0", cell(0, 3));
        assertNotEquals("0", cell(1, 5));
        // the rows follow the book and the trades: bid and ask, then a crossing sell trades at 114
        order("1Y", "114");
        order("2Y", "116");
        waitFor(() -> "114.00".equals(cell(0, 3)) && "116.00".equals(cell(0, 4)));
        order("2Y", "114");
        waitFor(() -> "100".equals(cell(0, 2)));
        assertEquals("0", cell(0, 3));
        assertEquals("114.00", cell(0, 5));
        // Change is the last price minus the previous close, 114.00 − 114.25 = −0.25; the bid
        // falls back to 0 because the crossing sell used up the 114 buy.
        assertEquals("-0.25", cell(0, 6));
        // another market asks for the row's quotes there: FUT has no trades
        JComboBox market = (JComboBox) watch.model.getValueAt(0, 0);
        // Choosing another market in the row's box requests that market's quotes for the same
        // symbol; REG is put back afterwards for the later tests.
        SwingUtilities.invokeAndWait(() -> market.setSelectedItem("FUT"));
        waitFor(() -> "0".equals(cell(0, 2)));
        SwingUtilities.invokeAndWait(() -> market.setSelectedItem("REG"));
    }

    /** An OGDC order of 100 for the logged-in client, sent as the order window sends it. */
    static void order(String side, String price) throws Exception {
        // Builds the record the order window sends: session key, action D, side code, market REG,
        // volume 100, symbol OGDC, price, account 1001 and PIN. It then encrypts the record with
        // TradeClient.encoder and frames it as ~EODR|…|$.
        String rec = TradeClient.sessionKey + "|D|" + side + "|REG|100|OGDC|" + price + "|1001|1234||T|0|LIMIT|||";
        TradeClient.sendMessage("~EODR|" + TradeClient.encoder.encrypt(rec) + "|$");
    }

    @Test
    public void indexModeListsTheIndexSymbols() throws Exception {
        IndexPanel panel = client.marketWatch.indexPanel;
        SwingUtilities.invokeAndWait(() -> {
            // Clearing the radio first makes the click a real change from unselected to selected.
            panel.indexRadio.setSelected(false);
            panel.indexRadio.doClick();
        });
        assertEquals("INDEX WISE", panel.mode);
        assertEquals("KSE100", panel.symbolCombo.getSelectedItem());
        // The list model is static and filled asynchronously from the link, so the test polls its
        // size.
        waitFor(() -> IndexPanel.symbolListModel.size() == 5);
        assertEquals("[OGDC, PSO, HBL, ENGRO, LUCK]", IndexPanel.symbolListModel.toString());
        // Refresh with KSE30 chosen lists that index instead
        SwingUtilities.invokeAndWait(() -> {
            panel.symbolCombo.setSelectedItem("KSE30");
            panel.refreshButton.doClick();
        });
        waitFor(() -> IndexPanel.symbolListModel.size() == 4);
        assertEquals("[OGDC, PSO, HBL, ENGRO]", IndexPanel.symbolListModel.toString());
        // Refresh follows the mode box back to ALL
        SwingUtilities.invokeAndWait(() -> {
            panel.modeCombo.setSelectedItem("ALL");
            panel.refreshButton.doClick();
        });
        // ALL lists every symbol in alphabetical order, while the index lists keep the order in
        // which they arrive.
        waitFor(() -> "[ENGRO, HBL, LUCK, OGDC, PSO]".equals(IndexPanel.symbolListModel.toString()));
    }

    @Test
    public void searchSymbolFindsAKnownSymbolAndNothingForAnUnknownOne() throws Exception {
        StandIn.menu(client.windowMenu, "Search Symbol");
        SearchSymbolFrame frame = (SearchSymbolFrame) client.findWindow("Search Symbol");
        assertNotNull(frame);
        // The symbol list is static and loaded from the link; a search made before it fills would
        // find nothing.
        waitFor(() -> SearchSymbolFrame.symbols.size() > 0);
        SwingUtilities.invokeAndWait(() -> {
            frame.searchField.setText("ogd");
            frame.searchButton.doClick();
        });
        // The lower-case fragment 'ogd' finds OGDC, so the search ignores case and matches a part
        // of the symbol.
        assertEquals("[OGDC]", frame.resultModel.toString());
        SwingUtilities.invokeAndWait(() -> {
            frame.searchField.setText("ZZZ");
            frame.searchField.postActionEvent();
        });
        assertTrue(frame.resultModel.isEmpty());
        assertEquals("Symbol not found", frame.statusLabel.getText());
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    @Test
    public void quoteGoesOnlyToRowsOfItsSymbolAndMarketBlanksShowZero() throws Exception {
        MarketWatch watch = client.marketWatch;
        // Row 4 gets the same symbol HBL but on FUT, so the REG quote must not reach it; its price
        // cell is preset to x to show that it stays untouched.
        SwingUtilities.invokeAndWait(() -> {
            ((JComboBox) watch.model.getValueAt(4, 0)).setSelectedItem("FUT");
            watch.symbolFields[3].setText("HBL");
            watch.symbolFields[4].setText("HBL");
            watch.model.setValueAt("x", 4, 5);
        });
        // The bid and ask fields are empty or a single space and both show as 0; a second message
        // follows in the same string.
        new MarketDataUpdater(client, "~HFEED|HBL;REG;500;; ;90.50;-1.25|*$~HB|$", watch).update();
        assertEquals("500", cell(3, 2));
        assertEquals("0", cell(3, 3));
        assertEquals("0", cell(3, 4));
        assertEquals("90.50", cell(3, 5));
        assertEquals("-1.25", cell(3, 6));
        assertEquals("x", cell(4, 5));
    }

    @Test
    public void quoteSplitAcrossReadsReachesItsRow() throws Exception {
        MarketWatch watch = client.marketWatch;
        SwingUtilities.invokeAndWait(() -> watch.symbolFields[6].setText("ENGRO"));
        // A local server socket takes the place of the data server for this link: the DataLoader
        // connects, the first read takes its opening request, and the quote is then written in two
        // pieces 300 ms apart.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName(StandIn.host()))) {
            new Thread(new DataLoader(client, watch, StandIn.host(), server.getLocalPort())).start();
            try (Socket link = server.accept()) {
                link.getInputStream().read(new byte[256]);
                OutputStream out = link.getOutputStream();
                // The first piece ends inside the value 250.20, so the loader has to keep the
                // partial text and join it to the next read.
                out.write("~HFEED|ENGRO;REG;700;250.10;250.30;25".getBytes("UTF-8"));
                Thread.sleep(300);
                out.write("0.20;1.50|*$".getBytes("UTF-8"));
                waitFor(() -> "250.20".equals(cell(6, 5)) && "1.50".equals(cell(6, 6)));
            }
        }
        // the end of this link clears the shared flag: the next test logs in again
        waitFor(() -> !DataLoader.connected);
    }

    @Test
    public void exchangeStatisticsShowsTheValuesAndFollowsThePushes() throws Exception {
        // The status button opens the statistics window, whose first row shows the first index
        // name.
        SwingUtilities.invokeAndWait(client.statusButton::doClick);
        ExchangeStatisticsFrame frame = (ExchangeStatisticsFrame) client.findWindow("Exchange Statistics");
        assertEquals("KSE100", frame.model.getValueAt(0, 0));
        // Overwriting a cell with x makes the next push visible as a change.
        frame.model.setValueAt("x", 0, 3);
        // the stand-in pushes EXG-STAT on the login link every 3 s
        waitFor(() -> !"x".equals(frame.model.getValueAt(0, 3)));
        // The values come from the last status text, split on ';' after the bar. Cell (0,3) is
        // field 7, and row 5 column 6 is field 4 + 5×7 + 6 = 45, so each row spans seven fields
        // after four leading ones.
        String[] v = Vtrade.statusText.split("\\|")[1].split(";");
        assertEquals(v[7], frame.model.getValueAt(0, 3));
        assertEquals("OGTi", frame.model.getValueAt(5, 0));
        assertEquals(v[4 + 5 * 7 + 6], frame.model.getValueAt(5, 6));
        SwingUtilities.invokeAndWait(frame::dispose);
        // the same reply on the data link goes to the dispatcher
        new MarketDataUpdater(client, "~EXG-STAT|1;2;3;4;KSE100;1;0;9.00;8.00;1.00;12.50;$", client.marketWatch)
                .update();
        // The dispatcher stores the message in Vtrade.statusText without the leading ~ and the
        // trailing $.
        assertEquals("EXG-STAT|1;2;3;4;KSE100;1;0;9.00;8.00;1.00;12.50;", Vtrade.statusText);
    }

    /** Chooses the menu item, answers its question and waits until the item's action is over. */
    void announce(int option) throws Exception {
        // The click runs later on the event thread because the action shows a modal question that
        // blocks until StandIn.answer replies; the flag marks that the action has returned.
        AtomicBoolean done = new AtomicBoolean();
        SwingUtilities.invokeLater(() -> {
            menuItem("KSE Announcements").doClick();
            done.set(true);
        });
        StandIn.answer("KSE Audio Announcements", option);
        waitFor(done::get);
    }

    @Test
    public void announcementsAskFirstThenOpenTheBrowserWhenSet() throws Exception {
        // Runs only where the desktop cannot open a browser, in which case the action prints the
        // address to standard output, which the test captures.
        assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
        PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        String address = TradeClient.announcementUrl;
        try {
            // With an empty address, Yes prints nothing; the real address is then restored for the
            // No and Yes cases.
            TradeClient.announcementUrl = "";
            announce(JOptionPane.YES_OPTION);
            TradeClient.announcementUrl = address;
            announce(JOptionPane.NO_OPTION);
            // No must not print the address.
            assertFalse(log.toString().contains("announce.m3u"));
            announce(JOptionPane.YES_OPTION);
            assertTrue(log.toString().contains("http://www.kse.com.pk/phps/announce.m3u"));
        } finally {
            System.setOut(console);
            TradeClient.announcementUrl = address;
        }
    }

    @Test
    public void selectedRowFollowsTheUserUnlessLocked() throws Exception {
        MarketWatch watch = client.marketWatch;
        type(watch, 2, "LUCK");
        assertEquals(2, watch.selectedRow);
        // While the lock is on, entering a symbol in another row leaves the selection at row 2;
        // the flag is static, so it is reset in finally.
        Vtrade.lockEnabled = true;
        try {
            type(watch, 5, "HBL");
            assertEquals(2, watch.selectedRow);
        } finally {
            Vtrade.lockEnabled = false;
        }
        // a row picked with the mouse or the keys
        SwingUtilities.invokeAndWait(() -> watch.table.setRowSelectionInterval(7, 7));
        assertEquals(7, watch.selectedRow);
    }
}
