/*
 * Exercises the portfolio window and the table pieces it is built from: sorting that can keep a
 * "TOTAL " row last, the header renderer's state cycle, the two-level grouped session header,
 * account requests and row updates, double-click order prefill and page printing. The helpers at
 * the top drive Swing from the test thread. press sends a synthetic press and release on the event
 * thread, until polls a condition, and column and values copy cells into lists so each check is
 * one equality. Tests that change TradeClient.userType put it back in finally, so later tests see
 * the earlier value.
 */
package tradeapp;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import org.junit.Test;

/** The portfolio window and the sortable, grouped-header tables it is built of. */
public class PortfolioTest {

    /**
     * Polls every 20 ms and fails with the given label once 5000 ms pass, so a reply that never
     * comes ends the test instead of hanging it.
     */
    static void until(String what, java.util.function.BooleanSupplier ok) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out: " + what);
            Thread.sleep(20);
        }
    }

    static PortfolioFrame openPortfolio(TradeClient client) throws Exception {
        // The window is opened through the Window menu and then found by title; the cast fails if
        // a frame of another type carries that title.
        StandIn.menu(client.windowMenu, "Portfolio");
        return (PortfolioFrame) client.findWindow("Portfolio");
    }

    static void press(Component c, Rectangle r, int clicks) throws Exception {
        // invokeAndWait makes sure both events are handled before the caller asserts. The point is
        // 2 pixels inside the rectangle so it hits the cell rather than its border. Passing 2 as
        // clicks turns the same press into a double-click.
        SwingUtilities.invokeAndWait(() -> {
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, r.x + 2, r.y + 2, clicks, false, MouseEvent.BUTTON1));
            }
        });
    }

    /**
     * Reads the model rather than the view, so the list shows the order the model itself was
     * sorted into.
     */
    static List<Object> column(javax.swing.table.TableModel t, int col) {
        Object[] v = new Object[t.getRowCount()];
        for (int i = 0; i < v.length; i++) v[i] = t.getValueAt(i, col);
        return Arrays.asList(v);
    }

    /**
     * Reads through the JTable, so row and column indexes are in view order.
     */
    static List<Object> values(JTable t, int row, int... cols) {
        Object[] v = new Object[cols.length];
        for (int i = 0; i < cols.length; i++) v[i] = t.getValueAt(row, cols[i]);
        return Arrays.asList(v);
    }

    /** A Portfolio window as a broker opens it (no account asked for yet). */
    static PortfolioFrame brokerPortfolio() throws Exception {
        // "N" makes startProgram build the broker form of the client. The finally restores the
        // previous type even if opening throws.
        String type = TradeClient.userType;
        TradeClient.userType = "N";
        try {
            return openPortfolio(MainWindowTest.startProgram());
        } finally {
            TradeClient.userType = type;
        }
    }

    /** The row of a symbol; the tables may also hold rows of the current account's own reply. */
    static int row(JTable t, String symbol) {
        // Scans column 0 from the top; -1 means the symbol has no row, which the tests use to
        // check that a row was removed.
        for (int i = 0; i < t.getRowCount(); i++) {
            if (symbol.equals(t.getValueAt(i, 0))) return i;
        }
        return -1;
    }

    static void order(String side, int volume, String symbol, String price, String account, String pin) throws Exception {
        // Sends an unencrypted order line; System.nanoTime makes the T field different for every
        // message sent.
        TradeClient.sendMessage("~ORDER|" + TradeClient.sessionKey + "|D|" + side + "|REG|" + volume + "|" + symbol + "|" + price
                + "|" + account + "|" + pin + "||T" + System.nanoTime() + "|" + TradeClient.sessionKey + "|LIMIT|||$");
    }

    @Test
    public void headerClicksSortBothWaysWithTotalRowLast() throws Exception {
        String[] names = {"Symbol", "Qty", "Avg", "Sold", "S-Rate", "Pend Lmts", "Unreal P/L", "Mkt Value", "Margin Val"};
        String[] types = {"string", "int", "float", "int", "float", "int", "float", "float", "float"};
        // The last argument turns on keeping total rows last. Rows are added out of order, with
        // the "TOTAL " row second.
        JTableComponentGrpHeaderSec holdings = new JTableComponentGrpHeaderSec(names, new int[9], types, true);
        for (Object[] r : new Object[][] {{"B", 9}, {"TOTAL ", 129}, {"A", 100}, {"C", 20}}) {
            holdings.dataModel.addRow(new Object[] {r[0], r[1], 1f, 0, 0f, 0, 0f, 0f, 0f});
        }
        JTableHeader header = holdings.table.getTableHeader();
        Rectangle qty = header.getHeaderRect(1);
        // The first click sorts Qty ascending (9, 20, 100) and the second reverses it (100, 20,
        // 9). Both times 129 stays at the end, because the total row takes no part in the
        // ordering.
        press(header, qty, 1);
        assertEquals(Arrays.asList(9, 20, 100, 129), column(holdings.dataModel, 1));
        press(header, qty, 1);
        assertEquals(Arrays.asList(100, 20, 9, 129), column(holdings.dataModel, 1));
        // A click on Symbol sorts as strings, and "TOTAL " still comes last rather than after "C"
        // by its letters.
        press(header, header.getHeaderRect(0), 1);
        assertEquals(Arrays.asList("A", "B", "C", "TOTAL "), column(holdings.dataModel, 0));

        // without the totals flag (session table) a "TOTAL " row sorts like any other
        JTableComponent plain = new JTableComponent(new String[] {"Symbol", "Qty"}, new int[] {50, 50}, new String[] {"string", "int"});
        plain.model.addRow(new Object[] {"TOTAL ", 3});
        plain.model.addRow(new Object[] {"A", null});
        plain.model.addRow(new Object[] {"B", 10});
        // Ascending on Qty puts the null first, then 3 before 10, so here the "TOTAL " row lands
        // in the middle: A, TOTAL, B.
        plain.model.sortRows(1, true, plain.keepTotalsLast);
        assertEquals(Arrays.asList(null, 3, 10), column(plain.model, 1));
    }

    @Test
    public void headerRendererCyclesOneColumnAtATime() throws Exception {
        ColumnToggleRenderer r = new ColumnToggleRenderer();
        JTable t = new JTable(1, 3);
        Component[] drawn = new Component[4];
        for (int i = 0; i < 4; i++) {
            // Before each toggle the state reads 0, 1, 2, 1: after the first toggle the cycle runs
            // between 1 and 2 and does not return to 0.
            assertEquals(new int[] {0, 1, 2, 1}[i], r.getState(1));
            drawn[i] = r.getTableCellRendererComponent(t, "Qty", false, false, -1, 1);
            r.toggleColumn(1);
        }
        // State 0 draws with the renderer itself. States 1 and 2 each have their own component,
        // and it is reused whenever that state comes round again.
        assertEquals(Arrays.asList(r, drawn[1], drawn[2], drawn[1]), Arrays.asList(drawn));
        assertNotSame(drawn[1], drawn[2]);
        // Toggling column 2 resets column 1 to 0, so only one column holds a state. Toggling -1
        // leaves column 2 at 1.
        r.toggleColumn(2);
        r.toggleColumn(-1);
        assertEquals(Arrays.asList(0, 1), Arrays.asList(r.getState(1), r.getState(2)));
        // pressedColumn alone decides which header button paints as pressed; every other column
        // paints unpressed.
        r.pressedColumn = 2;
        assertTrue(((JButton) r.getTableCellRendererComponent(t, "x", false, false, -1, 2)).getModel().isPressed());
        assertFalse(((JButton) r.getTableCellRendererComponent(t, "x", false, false, -1, 0)).getModel().isPressed());
    }

    @Test
    public void groupedHeaderSpansItsColumns() throws Exception {
        String[] names = new String[12];
        Arrays.fill(names, "int");
        // The one array serves as both column names and types (all "int"), with zero widths.
        JTableComponentGrpHeader session = new JTableComponentGrpHeader(names, new int[12], names);
        GroupableTableHeader header = (GroupableTableHeader) session.table.getTableHeader();
        TableColumnModel cm = session.table.getColumnModel();
        String[] expected = {" ", "Bought", "Bought", "Sold", "Sold", "net", "net", "Profit / Loss (Rs.)", "Profit / Loss (Rs.)",
            "Profit / Loss (Rs.)", "Pending Orders", "Pending Orders"};
        for (int c = 0; c < 12; c++) {
            List groups = header.getColumnGroups(cm.getColumn(c));
            // Each column sits in two groups: "Current Session" over all 12 columns, then a
            // sub-group. Column 0's sub-group is blank.
            assertEquals(2, groups.size());
            assertEquals("Current Session", ((ColumnGroup) groups.get(0)).getHeaderValue());
            assertEquals(expected[c], ((ColumnGroup) groups.get(1)).getHeaderValue());
        }
        // Widths become 20 to 31. A group's width is the sum of its columns, so the profit group
        // over columns 7 to 9 is 27+28+29 = 84, and the top group is 12*20 plus 0+1+…+11, that is
        // 240+66 = 306.
        for (int c = 0; c < 12; c++) cm.getColumn(c).setWidth(20 + c);
        assertEquals(27 + 28 + 29, ((ColumnGroup) header.getColumnGroups(cm.getColumn(8)).get(1)).getWidth());
        assertEquals(12 * 20 + 66, ((ColumnGroup) header.getColumnGroups(cm.getColumn(0)).get(0)).getWidth());
        int row = cm.getColumn(0).getHeaderRenderer()
                .getTableCellRendererComponent(session.table, "c", false, false, -1, 0).getPreferredSize().height;
        // The height is three renderer rows: two group levels above the column names.
        assertEquals(3 * row, header.getPreferredSize().height);
        // Reordering stays off even when it is asked for, so the columns keep the order the group
        // spans are built on.
        header.setReorderingAllowed(true);
        assertFalse(header.getReorderingAllowed());
    }

    @Test
    public void portfolioShowsSessionAndHoldingsOfAnAccount() throws Exception {
        // StandIn.start begins a fresh server session, and trader1 logs in before the orders are
        // sent.
        StandIn.start();
        StandIn.login("trader1", "secret1");
        // a client's own orders go out in the encrypted form
        String rec = TradeClient.sessionKey + "|D|2Y|REG|100|OGDC|112|1001|1234||T1|0|LIMIT|||";
        // Two orders for account 1001 go out as EODR, with the record encrypted by
        // TradeClient.encoder: 100 OGDC at 112 and 50 PSO at 249.
        TradeClient.sendMessage("~EODR|" + TradeClient.encoder.encrypt(rec) + "|$");
        rec = TradeClient.sessionKey + "|D|1Y|REG|50|PSO|249|1001|1234||T2|0|LIMIT|||";
        TradeClient.sendMessage("~EODR|" + TradeClient.encoder.encrypt(rec) + "|$");
        until("orders confirmed", () -> Vtrade.orders.size() == 2);
        // a client's portfolio is locked to its own account and asked for at once
        TradeClient trader = MainWindowTest.startProgram();
        until("own client record", () -> TradeClient.accountRecords.get("1001") != null);
        PortfolioFrame own = openPortfolio(trader);
        assertEquals("1001", own.accountField.getText());
        // the print starts with the date of the server's login time
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()), own.rowList.get(0));
        assertFalse(own.accountField.isEditable());
        // Holdings must show two symbols plus the TOTAL row; session shows the two symbols.
        until("own holdings", () -> own.holdingPanel.table.getRowCount() == 3 && own.sessionPanel.table.getRowCount() == 2);
        assertEquals(Arrays.asList("OGDC", "PSO", "TOTAL "), column(own.holdingPanel.dataModel, 0));
        // Column 11 falls under "Pending Orders"; OGDC's 100 is the open order's volume.
        assertEquals(100, own.sessionPanel.table.getValueAt(row(own.sessionPanel.table, "OGDC"), 11));
        // The window is closed so the broker's window below opens fresh.
        SwingUtilities.invokeAndWait(own::doDefaultCloseAction);
        TradeClient client = StandIn.login("broker1", "secret2");
        // Three orders for account 1002: buy 60 OGDC, sell 50 PSO and sell 10 HBL.
        order("BUY", 60, "OGDC", "112", "1002", "4321");
        order("SELL", 50, "PSO", "249", "1002", "4321");
        order("SELL", 10, "HBL", "99", "1002", "4321");
        until("client list", () -> TradeClient.accountRecords.get("1002") != null);
        PortfolioFrame p = openPortfolio(client);
        // the window asks for the current account (1001, from above) as it opens; its reply ends with TOTAL
        until("the open's own reply", () -> row(p.holdingPanel.table, "TOTAL ") >= 0);
        SwingUtilities.invokeAndWait(() -> {
            p.accountField.setText("1002");
            p.accountField.postActionEvent();
        });
        JTable session = p.sessionPanel.table, holdings = p.holdingPanel.table;
        until("both tables", () -> session.getRowCount() == 3 && holdings.getRowCount() == 2);
        // OGDC: 60 bought at 112, nothing sold, so the net is 60 at 112.
        assertEquals(Arrays.asList("OGDC", 60, 112f, 0, 0f, 60, 112f), values(session, 0, 0, 1, 2, 3, 4, 5, 6));
        // A sell alone gives a negative net: -50 at PSO's 249.
        assertEquals(Arrays.asList("PSO", -50, 249f), values(session, 1, 0, 5, 6));
        // HBL has a net of 0 and shows its 10 only in column 11 as pending. In holdings it has
        // 1000 at 95.25 with 10 under Pend Lmts.
        assertEquals(Arrays.asList("HBL", 0, 10), values(session, 2, 0, 5, 11));
        assertEquals(Arrays.asList("HBL", 1000, 95.25f, 0, 10), values(holdings, 0, 0, 1, 2, 3, 5));
        assertEquals("TOTAL ", holdings.getValueAt(1, 0));
        SwingUtilities.invokeAndWait(p::doDefaultCloseAction);
        // Closing removes the window and empties both tables.
        assertNull(client.findWindow("Portfolio"));
        assertEquals(0, session.getRowCount() + holdings.getRowCount());
    }

    @Test
    public void emptyAndUnknownCodesAreRefused() throws Exception {
        // userType is set to "N" again for the checks and restored in finally, whatever the client
        // left it at.
        PortfolioFrame p = brokerPortfolio();
        String type = TradeClient.userType;
        TradeClient.userType = "N";
        try {
            // Each case posts Enter with invokeLater, because the modal message would block
            // invokeAndWait. StandIn.answer waits for the text and presses OK.
            for (String[] c : new String[][] {{"", "Please enter Account Code"}, {"NOSUCH", "Invalid Kats Code or Account Code"}}) {
                SwingUtilities.invokeLater(() -> {
                    p.accountField.setText(c[0]);
                    p.accountField.postActionEvent();
                });
                StandIn.answer(c[1], JOptionPane.OK_OPTION);
            }
        } finally {
            TradeClient.userType = type;
            SwingUtilities.invokeAndWait(p::dispose);
        }
    }

    @Test
    public void rowsAreRemovedAtZeroAndAveragesComputed() throws Exception {
        PortfolioFrame p = brokerPortfolio();
        try {
            JTable session = p.sessionPanel.table, holdings = p.holdingPanel.table;
            SwingUtilities.invokeAndWait(() -> {
                // X: 10 bought at 5.0 and 4 sold at 6.0 give a net of 6, averaging (50 - 24) / 6 ≈
                // 4.333. Column 9 is 1.5 + 2.5 = 4. Y: 4 bought and 4 sold give a net of 0 with an
                // average of 0, not a division by zero.
                p.updateSessionRow(new String[] {"SESSION", "X", "10", "5.0", "4", "6.0", "0", "0", "1.5", "2.5"});
                p.updateSessionRow(new String[] {"SESSION", "Y", "4", "5.0", "4", "6.0", "0", "0", "4.0", "0"});
            });
            int x = row(session, "X");
            assertEquals(6, session.getValueAt(x, 5));
            assertEquals((50f - 24f) / 6f, (Float) session.getValueAt(x, 6), 1e-4);
            assertEquals(4f, (Float) session.getValueAt(x, 9), 1e-6);
            assertEquals(0f, session.getValueAt(row(session, "Y"), 6));
            SwingUtilities.invokeAndWait(() -> {
                // X is dropped once its quantities are zero, even with 3 in its eighth field. Z,
                // all zeros, never gets a row. Y stays.
                p.updateSessionRow(new String[] {"SESSION", "X", "0", "0", "0", "0", "0", "0", "3", "0"});
                p.updateSessionRow(new String[] {"SESSION", "Z", "0", "0", "0", "0", "0", "0", "0", "0"});
            });
            assertEquals(Arrays.asList(-1, -1), Arrays.asList(row(session, "X"), row(session, "Z")));
            assertTrue(row(session, "Y") >= 0);
            SwingUtilities.invokeAndWait(() -> {
                // The second update replaces columns 1 to 5 of the same row. Columns 6 to 8 keep
                // 9, 8, 7, the first update's last three fields in reverse, and the later 1, 1, 1
                // does not replace them.
                p.updateHoldingRow(new String[] {"HOLDING", "H", "100", "9.5", "20", "10.0", "30", "7", "8", "9"});
                p.updateHoldingRow(new String[] {"HOLDING", "H", "90", "9.5", "25", "10.0", "5", "1", "1", "1"});
            });
            int h = row(holdings, "H");
            assertEquals(Arrays.asList(90, 9.5f, 25, 10f, 5, 9f, 8f, 7f), values(holdings, h, 1, 2, 3, 4, 5, 6, 7, 8));
            // With the rate written "0.0" the row stays; only "0" in that field removes it, so the
            // removal test depends on the exact text.
            SwingUtilities.invokeAndWait(() -> p.updateHoldingRow(new String[] {"HOLDING", "H", "0", "0.0", "0", "0", "0", "0", "0", "0"}));
            assertTrue(row(holdings, "H") >= 0);
            SwingUtilities.invokeAndWait(() -> p.updateHoldingRow(new String[] {"HOLDING", "H", "0", "0", "0", "0", "0", "0", "0", "0"}));
            assertEquals(-1, row(holdings, "H"));
        } finally {
            SwingUtilities.invokeAndWait(p::dispose);
        }
    }

    @Test
    public void doubleClickOpensOrderThatClosesThePosition() throws Exception {
        PortfolioFrame p = brokerPortfolio();
        try {
            SwingUtilities.invokeAndWait(() -> {
                // LUCK: 100 bought less 30 gives 70 to sell. KSE-1: 40 sold less 10 gives 30 to
                // buy. X-PRO1 holding: 100 less 20 less 30 gives 50. The market comes out as REG,
                // FUT and IPO respectively.
                p.updateSessionRow(new String[] {"SESSION", "LUCK", "100", "5", "0", "0", "0", "30", "0", "0"});
                p.updateSessionRow(new String[] {"SESSION", "KSE-1", "0", "0", "40", "5", "10", "0", "0", "0"});
                p.updateHoldingRow(new String[] {"HOLDING", "X-PRO1", "100", "9.5", "20", "10.0", "30", "7", "8", "9"});
            });
            JTable session = p.sessionPanel.table;
            press(session, session.getCellRect(row(session, "LUCK"), 0, true), 2);
            // One Sell Order form is reused; each double-click refills it, even switching its side
            // to BUY.
            OrderForm sell = (OrderForm) p.tradeClient.findWindow("Sell Order");
            assertEquals(Arrays.asList("SELL", "REG", "LUCK", "70"), prefill(sell));
            press(session, session.getCellRect(row(session, "KSE-1"), 0, true), 2);
            assertEquals(Arrays.asList("BUY", "FUT", "KSE-1", "30"), prefill(sell));
            press(p.holdingPanel.table, p.holdingPanel.table.getCellRect(row(p.holdingPanel.table, "X-PRO1"), 0, true), 2);
            assertEquals(Arrays.asList("SELL", "IPO", "X-PRO1", "50"), prefill(sell));
            // a double-click below the last row fills nothing
            for (JTable t : new JTable[] {session, p.holdingPanel.table}) {
                // A double-click below the last row must change nothing, so the form keeps the
                // X-PRO1 values.
                press(t, new Rectangle(0, t.getRowCount() * t.getRowHeight() + 5, 1, 1), 2);
            }
            assertEquals(Arrays.asList("SELL", "IPO", "X-PRO1", "50"), prefill(sell));
            SwingUtilities.invokeAndWait(sell::dispose);
        } finally {
            SwingUtilities.invokeAndWait(p::dispose);
        }
    }

    static List<Object> prefill(OrderForm f) {
        return Arrays.asList(f.sideBox.getSelectedItem(), f.marketBox.getSelectedItem(), f.symbolInput.getText(), f.volumeInput.getText());
    }

    @Test
    public void printerDrawsOnePageOfLines() throws Exception {
        // drawn in white on black: lines start at the imageable origin, one per font height
        BufferedImage image = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
        DataPrinter printer = new DataPrinter(Arrays.asList("CURRENT SESSION", "OGDC        100"), 7);
        PageFormat pf = new PageFormat();
        // The two lines fit on page 0, so asking for page 1 must return NO_SUCH_PAGE.
        assertEquals(Printable.PAGE_EXISTS, printer.print(image.createGraphics(), pf, 0));
        assertEquals(Printable.NO_SUCH_PAGE, printer.print(image.createGraphics(), pf, 1));
        int lit = 0;
        for (int y = 0; y < 792; y++) {
            for (int x = 0; x < 612; x++) {
                // Every non-black pixel must lie right of and below the imageable origin and
                // within 30 px of its top, so both lines are drawn at the start of the page. lit >
                // 50 shows the text was drawn at all.
                if (image.getRGB(x, y) != 0xff000000) {
                    lit++;
                    assertTrue(x >= pf.getImageableX() && y >= pf.getImageableY() && y < pf.getImageableY() + 30);
                }
            }
        }
        assertTrue(lit > 50);
    }
}
