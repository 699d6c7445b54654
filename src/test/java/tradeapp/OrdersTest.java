/*
 * Tests order entry, change, cancel and the outstanding-order list against StandIn, logged in once
 * as a broker. Before each test, the session output is wrapped once in a recorder that copies the
 * bytes written into a shared buffer, and the buffer is cleared, so sent() shows what one test put
 * on the link. Encrypted records are read back with the DESede key from TradeServer. Orders go
 * through the same menus and OrderForm a user would use, confirmations are awaited by polling
 * Vtrade.orders, and windows opened by a test are closed after it. Tests that change
 * TradeClient.userType or output restore them in finally.
 */
package tradeapp;

import static org.junit.Assert.*;
import static tradeapp.StandIn.waitFor;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stubserver.TradeServer;

/** Order entry, cancel, change and the outstanding list against the stand-in (broker login). */
public class OrdersTest {

    static TradeClient client;
    /**
     * Guarded by its own monitor because the recorder writes from whichever thread sends while the
     * test reads on its own thread.
     */
    static final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    /**
     * The wrapping stream, compared by identity so that a stream already wrapped is not wrapped
     * again.
     */
    static DataOutputStream recorder;

    @BeforeClass
    public static void logIn() throws Exception {
        StandIn.start();
        client = StandIn.login("broker1", "secret2"); // broker: trades account 1002 (type N), not 1001 (C)
        waitFor(() -> TradeClient.accountRecords.get("1002") != null);
    }

    /** Keeps a copy of what the program writes to the session link. */
    @Before
    public void recordLink() {
        // A new login or a test that swapped the output leaves a different stream here, which then
        // gets wrapped; otherwise the existing recorder stays.
        if (TradeClient.output != recorder) {
            TradeClient.output = recorder = new DataOutputStream(new FilterOutputStream(TradeClient.output) {
                // Bytes go to the buffer first and then to the real stream, both through the array
                // form of write.
                public void write(byte[] b, int off, int len) throws IOException {
                    synchronized (sent) { sent.write(b, off, len); }
                    out.write(b, off, len);
                }
            });
        }
        synchronized (sent) { sent.reset(); }
    }

    @After
    public void closeWindows() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (JInternalFrame f : client.desktop.getAllFrames()) {
                if (f instanceof OrderForm || f instanceof OrderListFrame) f.dispose();
            }
        });
    }

    static String sent() {
        synchronized (sent) { return new String(sent.toByteArray()); }
    }

    static String decrypt(String eodr) throws Exception {
        // Strips the ~EODR| prefix and the |$ suffix, Base64-decodes the middle and decrypts it
        // with DESede, giving the plain bar-separated record.
        String enc = eodr.substring("~EODR|".length(), eodr.length() - "|$".length());
        Cipher c = Cipher.getInstance("DESede");
        c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(TradeServer.CIPHER_KEY.getBytes("UTF-8"))));
        return new String(c.doFinal(Base64.getDecoder().decode(enc)), "UTF-8");
    }

    /** Opens the order window from the menu, fills it and submits it. */
    static OrderForm order(String item, String title, String account, String volume, String symbol, String price, String pin)
            throws Exception {
        StandIn.menu(client.ordersMenu, item);
        OrderForm f = (OrderForm) client.findWindow(title);
        SwingUtilities.invokeAndWait(() -> {
            fill(f, account, volume, symbol, price, pin);
            f.submit();
        });
        return f;
    }

    static void fill(OrderForm f, String account, String volume, String symbol, String price, String pin) {
        f.accountInput.setText(account);
        f.volumeInput.setText(volume);
        f.symbolInput.setText(symbol);
        f.priceInput.setText(price);
        f.pinInput.setText(pin);
    }

    /** Picks the order in the outstanding list as a mouse press on its row does. */
    static void pick(String orderId) throws Exception {
        // The row is selected before the press is dispatched, so the list's mouse listener sets
        // client.selectedRecord from it; the wait covers the list being filled after it opens.
        StandIn.menu(client.ordersMenu, "Outstanding Orders");
        OrderListFrame list = (OrderListFrame) client.findWindow("Outstanding Orders");
        waitFor(() -> rowOf(list, orderId) >= 0);
        SwingUtilities.invokeAndWait(() -> {
            int row = rowOf(list, orderId);
            java.awt.Rectangle cell = list.table.getCellRect(row, 0, true);
            list.table.setRowSelectionInterval(row, row);
            list.table.dispatchEvent(new MouseEvent(list.table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    java.awt.event.InputEvent.BUTTON1_DOWN_MASK, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
        });
        assertSame(Vtrade.orders.get(orderId), client.selectedRecord);
    }

    static int rowOf(OrderListFrame list, String orderId) {
        for (int i = 0; i < list.model.getRowCount(); i++) {
            if (orderId.equals(list.model.getValueAt(i, 0))) return i;
        }
        return -1;
    }

    /** The id of the open order of this symbol, once its confirmation has come. */
    static String openOrder(String symbol) throws Exception {
        // Polls until a confirmed record of this symbol is in Vtrade.orders; if there are several,
        // find returns the first one met in the map's iteration order.
        waitFor(() -> find(symbol) != null);
        return find(symbol).orderId;
    }

    static TradeRecord find(String symbol) {
        for (Object o : Vtrade.orders.values()) {
            if (((TradeRecord) o).symbol.equals(symbol)) return (TradeRecord) o;
        }
        return null;
    }

    @Test
    public void buyFromMenuSendsPlainOrderAndListsIt() throws Exception {
        OrderForm f = order("Buy", "Buy Order", "k1002", "100", "hbl", "95.50", "4321");
        // A broker's plain order is sent unencrypted under ORDER with the symbol and account
        // upper-cased (hbl to HBL, k1002 to K1002), and the form clears the volume after sending.
        assertEquals("~ORDER|broker1|D|LBUY|REG|100|HBL|95.50|K1002|4321||-|broker1|LIMIT|||$", sent());
        assertEquals("", f.volumeInput.getText());
        String id = openOrder("HBL");
        pick(id);
        TradeRecord r = client.selectedRecord;
        // The confirmed record shows account 1002, even though K1002 was sent.
        assertEquals("1002 LBUY 100 95.50", r.account + " " + r.side + " " + r.volume + " " + r.price);
    }

    @Test
    public void clientAccountsGetConfirmedEncodedOrder() throws Exception {
        // Type C sends orders through the confirmation dialog and the encrypted EODR message;
        // finally restores N.
        TradeClient.userType = "C";
        try {
            StandIn.menu(client.ordersMenu, "Sell KMT");
            OrderForm f = (OrderForm) client.findWindow("Sell Order");
            // Cancel and a closed dialog send nothing and leave the form usable; OK sends
            for (int option : new int[] {JOptionPane.CANCEL_OPTION, JOptionPane.CLOSED_OPTION}) {
                SwingUtilities.invokeAndWait(() -> fill(f, "1002", "10", "HBL", "95", "4321"));
                // submit runs later because it opens a modal dialog; StandIn.answer presses the
                // button, and the empty invokeAndWait lets submit finish before the form is
                // checked.
                SwingUtilities.invokeLater(f::submit);
                StandIn.answer("The following order is going to place", option);
                SwingUtilities.invokeAndWait(() -> {});
                assertTrue(f.isEnabled());
            }
            // Neither Cancel nor closing the dialog wrote anything to the link.
            assertEquals("", sent());
            SwingUtilities.invokeAndWait(() -> {
                fill(f, "1002", "50", "PSO", "251", "4321");
                // The apostrophe in the reference is sent as a space, as 'ref 1' in the decrypted
                // record shows.
                f.referenceInput.setText("ref'1");
            });
            SwingUtilities.invokeLater(f::submit);
            String shown = StandIn.answer("The following order is going to place", JOptionPane.OK_OPTION);
            assertTrue(shown, shown.contains("Transaction Type: SELL") && shown.contains("Kats Code :1002"));
            waitFor(() -> sent().endsWith("$"));
            // The record carries action D, side code 2Y for a sell on KMT, the account, the PIN
            // and the reference.
            assertEquals("broker1|D|2Y|KMT|50|PSO|251|1002|4321||ref 1|0|LIMIT|||", decrypt(sent()));
            openOrder("PSO");
        } finally {
            TradeClient.userType = "N";
        }
    }

    @Test
    public void cancelSendsTheSideCodeOfEachSide() throws Exception {
        // Each pair maps a record's side to the code its cancel record carries; BUY and LBUY
        // reopen as Buy Order after the reply, the others as Sell Order.
        String[][] sides = {{"BUY", "1Y"}, {"SELL", "2Y"}, {"LBUY", "GY"}, {"SHORT", "5N"}};
        for (String[] side : sides) {
            synchronized (sent) { sent.reset(); }
            // A selected record that StandIn does not hold, so each cancel is sent and then
            // refused.
            client.selectedRecord = new TradeRecord("LUCK", "500.00", "10", "1002", "7", side[0], "O", "1002", "-", "", "", "REG", "", true);
            SwingUtilities.invokeAndWait(() -> client.cancelButton.doClick());
            OrderForm f = (OrderForm) client.findWindow("Cancel order");
            assertEquals("LUCK", f.symbolInput.getText());
            SwingUtilities.invokeAndWait(() -> {
                f.pinInput.setText("4321");
                f.submit();
            });
            // Cancel uses action F with account, symbol, volume and price taken from the selected
            // record, and market REG near the end.
            assertEquals("broker1|F|" + side[1] + "|1002|LUCK|10|500.00|-||||broker1||REG||", decrypt(sent()));
            // the stand-in has no such order
            waitFor(() -> f.messageField.getText().contains("No such open order."));
            assertEquals(side[0].contains("BUY") ? "Buy Order" : "Sell Order", f.getTitle());
            SwingUtilities.invokeAndWait(f::dispose);
        }
    }

    @Test
    public void changeThenCancelThroughTheStandIn() throws Exception {
        order("Buy KMT", "Buy Order", "1002", "30", "ENGRO", "200", "4321");
        String id = openOrder("ENGRO");
        pick(id);
        StandIn.menu(client.ordersMenu, "Change Order");
        // Change opens with the selected order's fields and the symbol disabled, showing the price
        // with two decimals as stored.
        OrderForm f = (OrderForm) client.findWindow("Change former order (not recommended)");
        assertEquals("ENGRO 30 200.00 false", f.symbolInput.getText() + " " + f.volumeInput.getText() + " "
                + f.priceInput.getText() + " " + f.symbolInput.isEnabled());
        synchronized (sent) { sent.reset(); }
        SwingUtilities.invokeAndWait(() -> {
            f.priceInput.setText("201.5");
            f.pinInput.setText("4321");
            f.submit();
        });
        // Change uses action G and sends the price as typed, 201.5, while the record updated from
        // the reply holds 201.50.
        assertEquals("broker1|G|1Y|1002|ENGRO|30|201.5|-||||broker1|LIMIT|KMT||", decrypt(sent()));
        waitFor(() -> "201.50".equals(((TradeRecord) Vtrade.orders.get(id)).price));

        pick(id);
        StandIn.menu(client.ordersMenu, "Cancel Order");
        OrderForm c = (OrderForm) client.findWindow("Cancel order");
        SwingUtilities.invokeAndWait(() -> {
            c.pinInput.setText("4321");
            c.submit();
        });
        waitFor(() -> c.messageField.getText().contains("Order cancelled."));
        // A cancelled order is removed from Vtrade.orders.
        assertNull(Vtrade.orders.get(id));
        // the ended order no longer opens a form
        SwingUtilities.invokeAndWait(c::dispose);
        StandIn.menu(client.ordersMenu, "Cancel Order");
        for (JInternalFrame w : client.desktop.getAllFrames()) assertFalse(w instanceof OrderForm);
    }

    @Test
    public void failedSendsSaySoAndFreeTheForm() throws Exception {
        // An output that throws on every byte makes each send fail with an IOException.
        TradeClient.output = new DataOutputStream(new java.io.OutputStream() {
            public void write(int b) throws IOException { throw new IOException("link lost"); }
        });
        try {
            StandIn.menu(client.ordersMenu, "Buy");
            OrderForm buy = (OrderForm) client.findWindow("Buy Order");
            // a client's confirmed order, then a plain one
            for (String type : new String[] {"C", "N"}) {
                TradeClient.userType = type;
                SwingUtilities.invokeAndWait(() -> fill(buy, "1002", "10", "HBL", "95", "4321"));
                SwingUtilities.invokeLater(buy::submit);
                if (type.equals("C")) StandIn.answer("The following order is going to place", JOptionPane.OK_OPTION);
                // Both paths show the send-failure message, and the form stays enabled with its
                // input kept.
                StandIn.answer("Order could not be sent.", JOptionPane.OK_OPTION);
                SwingUtilities.invokeAndWait(() -> {});
                assertTrue(buy.isEnabled());
                assertEquals("HBL", buy.symbolInput.getText());
            }

            TradeRecord r = new TradeRecord("LUCK", "500.00", "10", "1002", "7", "BUY", "O", "1002", "-", "", "", "REG", "", true);
            client.selectedRecord = r;
            for (String item : new String[] {"Cancel Order", "Change Order"}) {
                StandIn.menu(client.ordersMenu, item);
                OrderForm c = (OrderForm) client.findWindow(item.startsWith("Cancel") ? "Cancel order" : "Change former order (not recommended)");
                SwingUtilities.invokeAndWait(() -> {
                    // A price of 510 is typed to check that a failed change leaves the record's
                    // price at 500.00.
                    c.priceInput.setText("510");
                    c.pinInput.setText("4321");
                });
                SwingUtilities.invokeLater(c::submit);
                StandIn.answer("Order could not be sent.", JOptionPane.OK_OPTION);
                SwingUtilities.invokeAndWait(() -> {});
                assertTrue(c.isEnabled());
                assertSame(r, client.selectedRecord);
                assertEquals("500.00", r.price);
                SwingUtilities.invokeAndWait(c::dispose);
            }
        } finally {
            TradeClient.output = recorder;
            TradeClient.userType = "N";
        }
    }

    @Test
    public void submitKeyAdapterSubmitsOnEnterOnly() {
        // A TradePanel whose submit only counts calls tests the key adapter on its own.
        int[] submits = {0};
        TradePanel panel = new TradePanel() {
            void refresh() {}
            void submit() { submits[0]++; }
            void setMode(int mode) {}
        };
        SubmitKeyAdapter keys = new SubmitKeyAdapter(panel);
        // Digit and arrow keys leave the count at zero; only Enter raises it, to one.
        keys.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_1, '1'));
        keys.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED));
        assertEquals(0, submits[0]);
        keys.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        assertEquals(1, submits[0]);
    }

    @Test
    public void crossingPairBecomesATrade() throws Exception {
        order("Buy KMT", "Buy Order", "1002", "40", "OGDC", "116", "4321");
        String buy = openOrder("OGDC");
        OrderForm f = order("Sell KMT", "Sell Order", "1002", "40", "OGDC", "115", "4321");
        // The sell at 115 crosses the resting buy at 116 and trades at the buy's price, after
        // which both OGDC orders leave Vtrade.orders.
        waitFor(() -> f.messageField.getText().contains("Traded 40 OGDC @ 116.00"));
        waitFor(() -> Vtrade.orders.get(buy) == null && find("OGDC") == null);
    }

    @Test
    public void rejectedInputShowsItsMessage() throws Exception {
        // Later calls find the same Buy Order window, so its message field is checked each time;
        // these rejections are made locally and write nothing to the link, as the empty sent()
        // confirms.
        OrderForm f = order("Buy", "Buy Order", "1002", "", "HBL", "95", "4321");
        assertEquals("Please enter Volume.", f.messageField.getText());
        order("Buy", "Buy Order", "9999", "10", "HBL", "95", "4321");
        assertEquals("Dont have rights to place order for this Client.", f.messageField.getText());
        // account 1001 is a client's own (type C): the broker has no rights for it
        order("Buy", "Buy Order", "1001", "10", "HBL", "95", "1234");
        assertEquals("Dont have rights to place order for this Client.", f.messageField.getText());
        order("Buy", "Buy Order", "1002", "10", "HBL", "abc", "4321");
        assertEquals("Invalid Price.", f.messageField.getText());
        assertEquals("", sent());
        // the stand-in refuses a wrong PIN
        order("Buy", "Buy Order", "1002", "10", "HBL", "95", "0000");
        waitFor(() -> f.messageField.getText().equals("Invalid PIN."));
    }

    /** The list's rows as the texts of these columns. */
    static List<String> rows(OrderListFrame list, int... columns) {
        // Joins each row's values for the given columns, each followed by a space, so plain string
        // order compares the first column and then the next.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.model.getRowCount(); i++) {
            String row = "";
            for (int c : columns) row += list.model.getValueAt(i, c) + " ";
            rows.add(row);
        }
        return rows;
    }

    @Test
    public void outstandingOrdersSortBySymbolAndByAccount() throws Exception {
        // Four records go straight into the shared Vtrade.orders under keys S0 to S3 and are
        // removed in finally.
        String[][] orders = {{"PSO", "1003"}, {"HBL", "1001"}, {"OGDC", "1003"}, {"ENGRO", "1002"}};
        for (int i = 0; i < orders.length; i++) {
            Vtrade.orders.put("S" + i, new TradeRecord(orders[i][0], "1", "1", orders[i][1], "S" + i, "BUY", "O", orders[i][1], "-", "", "", "REG", "", true));
        }
        try {
            OrderListFrame list = new OrderListFrame(client);
            list.refresh();
            JTableHeader header = list.table.getTableHeader();
            // PortfolioTest.press clicks the header; column 3 holds the symbol and column 6 the
            // account, as the sort checks assume.
            PortfolioTest.press(header, header.getHeaderRect(3), 1);
            List<String> bySymbol = rows(list, 3);
            assertEquals(bySymbol.stream().sorted().collect(Collectors.toList()), bySymbol);
            // by account, then symbol
            PortfolioTest.press(header, header.getHeaderRect(6), 1);
            List<String> byAccount = rows(list, 6, 3);
            assertEquals(byAccount.stream().sorted().collect(Collectors.toList()), byAccount);
            // a second click lists them in reverse, and a refresh keeps that order
            PortfolioTest.press(header, header.getHeaderRect(6), 1);
            SwingUtilities.invokeAndWait(list::refresh);
            assertEquals(byAccount.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList()), rows(list, 6, 3));
            // a press and release past the last column changes nothing
            Rectangle past = new Rectangle(header.getColumnModel().getTotalColumnWidth() + 5, 0, 1, 1);
            PortfolioTest.press(header, past, 1);
            SwingUtilities.invokeAndWait(() -> new SortedRows.HeaderSortMouseListener(header, list.columnToggleRenderer, list)
                    .mouseReleased(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, 0, 0, past.x, 2, 1, false)));
            assertEquals(byAccount.stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList()), rows(list, 6, 3));
        } finally {
            for (int i = 0; i < orders.length; i++) Vtrade.orders.remove("S" + i);
        }
    }
}
