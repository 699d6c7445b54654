/*
 * Drives MarketByOrderFrame both on its own and inside a logged-in program. Reflection reads its
 * private tables, text fields and own-order arrays. submit() types a symbol and picks a market to
 * trigger a request, and the fill methods take comma-separated rows to check both books, their
 * totals and the highlighting. The last test logs in against StandIn, places orders through the
 * order windows and points the market watch at PSO on KMT before opening the book window from the
 * menu, so it depends on those steps coming in that order and on the shared Vtrade.orders and
 * colorMap.
 */
package tradeapp;

import static org.junit.Assert.*;
import static tradeapp.StandIn.waitFor;
import static tradeapp.StandIn.menu;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Market By Order: its request key, its two books with totals, own-order highlight, from the main window. */
public class MarketByOrderTest {

    /**
     * Reads any declared field of MarketByOrderFrame by name, private ones included; a misspelt
     * name fails the test with an AssertionError that wraps the reflection exception.
     */
    static Object get(Object o, String name) {
        try {
            Field f = MarketByOrderFrame.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Table cells hold JLabel components rather than strings, so the text is read from the label.
     */
    static String cell(MarketByOrderFrame f, String table, int row, int col) {
        return ((JLabel) ((JTable) get(f, table)).getValueAt(row, col)).getText();
    }

    static String text(MarketByOrderFrame f, String field) {
        return ((JTextField) get(f, field)).getText();
    }

    /**
     * The frame is built on the event thread inside invokeAndWait, and the one-element array
     * carries it out of the lambda; no second argument is passed, only null.
     */
    static MarketByOrderFrame frame() throws Exception {
        TradeClient client = MainWindowTest.startProgram();
        MarketByOrderFrame[] f = new MarketByOrderFrame[1];
        SwingUtilities.invokeAndWait(() -> f[0] = new MarketByOrderFrame(client, null));
        return f[0];
    }

    /** Types the symbol, then picks the market (which submits); returns the market chosen. */
    static String submit(MarketByOrderFrame f, String symbol, String market) throws Exception {
        JTextField field = (JTextField) get(f, "symbolField");
        SwingUtilities.invokeAndWait(() -> {
            field.setText(symbol);
            f.marketCombo.setSelectedItem(market);
        });
        // The frame may replace the market passed in according to the symbol's suffix, so the
        // method returns the market that was actually selected.
        return (String) f.marketCombo.getSelectedItem();
    }

    @Test
    public void requestKeyFollowsTheSymbolSuffix() throws Exception {
        MarketByOrderFrame f = frame();
        // As the asserts show, -PRO moves REG to IPO, -C1 moves it to CSF and -JAN moves it to FUT
        // unless SIF was chosen. A plain symbol turns FUT or IPO back to REG, and ODL and KMT stay
        // as picked, even for a symbol that starts with a dash.
        assertEquals("IPO", submit(f, "ABC-PRO", "REG"));
        assertEquals("CSF", submit(f, "ABC-C1", "REG"));
        assertEquals("FUT", submit(f, "ABC-JAN", "REG"));
        assertEquals("SIF", submit(f, "ABC-JAN", "SIF"));
        assertEquals("REG", submit(f, "ABC", "FUT"));
        assertEquals("REG", submit(f, "ABC", "IPO"));
        assertEquals("ODL", submit(f, "ABC", "ODL"));
        assertEquals("KMT", submit(f, "-ABC", "KMT"));
        // The key is the symbol and the market joined by a bar, and the title shows the same key
        // in brackets.
        assertEquals("-ABC|KMT", f.lastKey);
        assertEquals("Market By Order (-ABC|KMT)", f.getTitle());
        // Enter in the symbol field submits too
        JTextField field = (JTextField) get(f, "symbolField");
        SwingUtilities.invokeAndWait(() -> {
            field.setText("XYZ-PRO");
            field.postActionEvent();
        });
        // Enter takes the same path, so the -PRO rule again selects IPO.
        assertEquals("XYZ-PRO|IPO", f.lastKey);
        f.dispose();
    }

    @Test
    public void sameKeyKeepsTheBooksAndANewKeyClearsThem() throws Exception {
        MarketByOrderFrame f = frame();
        submit(f, "OGDC", "REG");
        // Each row is price, volume and a last field that is either '-' or an own-order key; the
        // sell data further below also carries a flag field, F, before it.
        f.fillBuyRows("OGDC", new String[] {"10.00,100,-"});
        // The lower-case symbol still counts as the same key, so the book filled above stays in
        // place.
        submit(f, "ogdc", "REG");
        assertEquals(Vtrade.formatPrice(10), cell(f, "buyTable", 0, 2));
        // A different symbol clears both the rows and the total fields.
        submit(f, "PPL", "REG");
        assertEquals("", cell(f, "buyTable", 0, 2));
        assertEquals("", text(f, "buyVolumeField"));
        f.dispose();
    }

    @Test
    public void bothBooksFillWithTotalsAverageAndOwnOrderHighlight() throws Exception {
        MarketByOrderFrame f = frame();
        // Mapping the keys 41 and 42 in the shared Vtrade.colorMap makes rows that carry them
        // count as own orders; the entries are removed at the end so other tests do not see them.
        Vtrade.colorMap.put("41", "41");
        Vtrade.colorMap.put("42", "42");
        f.fillBuyRows("OGDC", new String[] {"10.00,200,-", "9.50,100,41"});
        f.fillSellRows("OGDC", new String[] {"10.50,300,-", "11.00,100,42", "12.00,100,F,-"});
        // buy: Flag | Volume | Price, totals over Volume and Price
        assertEquals("dc", cell(f, "buyTable", 0, 0));
        assertEquals(Vtrade.formatVolume(200), cell(f, "buyTable", 0, 1));
        assertEquals(Vtrade.formatPrice(9.5), cell(f, "buyTable", 1, 2));
        // The data has only two buy rows, so the third row's price cell is blank.
        assertEquals("", cell(f, "buyTable", 2, 2));
        assertEquals(Vtrade.formatVolume(300), text(f, "buyVolumeField"));
        // The average is weighted by volume: (10.00×200 + 9.50×100) / 300 = 2950 / 300 = 9.8333,
        // then formatted by Vtrade.formatPrice.
        assertEquals(Vtrade.formatPrice((10.0 * 200 + 9.5 * 100) / 300), f.buyAverageField.getText());
        // sell: Price | Volume | Flag
        assertEquals(Vtrade.formatPrice(10.5), cell(f, "sellTable", 0, 0));
        assertEquals(Vtrade.formatVolume(300), cell(f, "sellTable", 0, 1));
        assertEquals(Vtrade.formatVolume(500), text(f, "sellVolumeField"));
        // (10.50×300 + 11.00×100 + 12.00×100) / 500 = 5450 / 500 = 10.90; the flagged row counts
        // toward both the total and the average.
        assertEquals(Vtrade.formatPrice((10.5 * 300 + 11.0 * 100 + 12.0 * 100) / 500), text(f, "sellAverageField"));
        // own order: marked colour and its key kept for the change/cancel double-click
        JTable buy = (JTable) get(f, "buyTable");
        // The second buy row came from own order 41, so it gets the marked colour, while the first
        // row has no key and keeps its normal background.
        assertEquals(TradeClient.markedColor, ((JLabel) buy.getValueAt(1, 1)).getBackground());
        assertNotEquals(TradeClient.markedColor, ((JLabel) buy.getValueAt(0, 1)).getBackground());
        // buyOrders runs parallel to the rows: index 1 holds key 41 and index 0 is null for a row
        // with no key.
        assertEquals("41", ((String[]) get(f, "buyOrders"))[1]);
        assertNull(((String[]) get(f, "buyOrders"))[0]);
        assertNull(((String[]) get(f, "sellOrders"))[0]);
        assertEquals("42", ((String[]) get(f, "sellOrders"))[1]);
        // In the sell table the price is the first column, so the highlight is checked in column 0
        // there.
        assertEquals(TradeClient.markedColor, ((JLabel) ((JTable) get(f, "sellTable")).getValueAt(1, 0)).getBackground());
        assertEquals("F", cell(f, "sellTable", 2, 2));
        // a shorter book blanks the rows below it
        f.fillBuyRows("OGDC", new String[] {"10.00,50,-"});
        // Refilling with one row blanks the second row left from the earlier fill, and the total
        // is recomputed from the new data alone.
        assertEquals("", cell(f, "buyTable", 1, 1));
        assertEquals(Vtrade.formatVolume(50), text(f, "buyVolumeField"));
        Vtrade.colorMap.remove("41");
        Vtrade.colorMap.remove("42");
        f.dispose();
    }


    /** Places an order of account 1002 through the order window; returns its id once confirmed. */
    static String order(TradeClient client, String item, String title, String volume, String price) throws Exception {
        // Uses the menu item that opens the window with the given title, then polls Vtrade.orders
        // until a record matches symbol, market KMT, price and volume. The price must be given as
        // the confirmation stores it, such as 240.00, and if several records match, the last one
        // met in the iteration wins.
        menu(client.ordersMenu, item);
        OrderForm f = (OrderForm) client.findWindow(title);
        SwingUtilities.invokeAndWait(() -> {
            f.accountInput.setText("1002");
            f.volumeInput.setText(volume);
            f.symbolInput.setText("PSO");
            f.priceInput.setText(price);
            f.pinInput.setText("4321");
            f.submit();
        });
        String[] id = new String[1];
        waitFor(() -> {
            for (Object o : Vtrade.orders.values()) {
                TradeRecord r = (TradeRecord) o;
                if (r.symbol.equals("PSO") && r.market.equals("KMT") && r.price.equals(price) && r.volume.equals(volume)) id[0] = r.orderId;
            }
            return id[0] != null;
        });
        return id[0];
    }

    @Test
    public void windowOnTheSelectedSymbolShowsTheStandInBooksAndChangesOwnOrders() throws Exception {
        StandIn.start();
        TradeClient client = StandIn.login("broker1", "secret2");
        // Orders are placed only after the record for account 1002 has arrived.
        waitFor(() -> TradeClient.accountRecords.get("1002") != null);
        String buy = order(client, "Buy KMT", "Buy Order", "100", "240.00");
        order(client, "Buy KMT", "Buy Order", "50", "239.50");
        String sell = order(client, "Sell KMT", "Sell Order", "40", "250.50");
        menu(client.windowMenu, "Market Watch");
        MarketWatch watch = client.marketWatch;
        // The test waits for the data link and for an editable symbol field before typing into it.
        waitFor(() -> DataLoader.connected && watch.symbolFields[0].isEditable());
        // Setting KMT in row 0's market box and entering PSO there makes that row the selection
        // the book window opens on.
        SwingUtilities.invokeAndWait(() -> {
            ((JComboBox) watch.model.getValueAt(0, 0)).setSelectedItem("KMT");
            watch.symbolFields[0].setText("PSO");
            watch.symbolFields[0].postActionEvent();
        });
        menu(client.windowMenu, "Market By Order");
        MarketByOrderFrame f = client.marketByOrder;
        // Opened from the menu, the window takes its symbol and market from the selected
        // market-watch row, which gives the key PSO|KMT.
        assertEquals("PSO|KMT", f.lastKey);
        // The lower lock field is filled when the reply is shown, so a non-empty value marks the
        // books as loaded.
        waitFor(() -> f.lowerLockField.getText().length() > 0);
        assertEquals(Vtrade.formatPrice(240), cell(f, "buyTable", 0, 2));
        assertEquals(Vtrade.formatVolume(100), cell(f, "buyTable", 0, 1));
        assertEquals(Vtrade.formatPrice(239.5), cell(f, "buyTable", 1, 2));
        // Totals come from both buy orders: 100 + 50 = 150, and (240×100 + 239.5×50) / 150 =
        // 239.8333.
        assertEquals(Vtrade.formatVolume(150), text(f, "buyVolumeField"));
        assertEquals(Vtrade.formatPrice((240 * 100 + 239.5 * 50) / 150.0), f.buyAverageField.getText());
        assertEquals(Vtrade.formatPrice(250.5), cell(f, "sellTable", 0, 0));
        assertEquals(buy, ((String[]) get(f, "buyOrders"))[0]);
        assertEquals(sell, ((String[]) get(f, "sellOrders"))[0]);
        assertEquals(TradeClient.markedColor, ((JLabel) ((JTable) get(f, "buyTable")).getValueAt(0, 2)).getBackground());
        double close = Double.parseDouble(f.lastTradeField.getText());
        // The locks are 5% above and below the last trade value, allowing 0.006 for rounding to
        // two decimals.
        assertEquals(close * 1.05, Double.parseDouble(f.upperLockField.getText()), 0.006);
        assertEquals(close * 0.95, Double.parseDouble(f.lowerLockField.getText()), 0.006);
        // a new order in the book is pushed to the open window
        order(client, "Sell KMT", "Sell Order", "60", "250.50");
        // The sell volume reaching 40 + 60 = 100 shows the new order was pushed to the open window
        // without a new request.
        waitFor(() -> text(f, "sellVolumeField").equals(Vtrade.formatVolume(100)));
        // right double-click on the own buy order opens the order window to cancel it
        JTable table = (JTable) get(f, "buyTable");
        SwingUtilities.invokeAndWait(() -> {
            // A right-button event with a click count of 2 on the first buy row is dispatched as
            // the double-click on an own order.
            Rectangle r = table.getCellRect(0, 1, true);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_DOWN_MASK, r.x + 2, r.y + 2, 2, false, MouseEvent.BUTTON3));
        });
        OrderForm form = (OrderForm) client.findWindow("Buy Order");
        // The form opens in CANCEL mode with the buy order's id, symbol and volume, and that
        // order's record becomes the client's selected record.
        assertEquals("CANCEL", form.orderTypeBox.getSelectedItem());
        assertEquals(buy, form.orderIdField.getText());
        assertEquals("PSO 100", form.symbolInput.getText() + " " + form.volumeInput.getText());
        assertSame(Vtrade.orders.get(buy), client.selectedRecord);
        // an unknown symbol shows empty books
        JTextField symbol = (JTextField) get(f, "symbolField");
        SwingUtilities.invokeAndWait(() -> {
            symbol.setText("NOSUCH");
            symbol.postActionEvent();
        });
        // An unknown symbol is recognised when the last-trade field shows zero in the frame's own
        // decimal format.
        waitFor(() -> f.lastTradeField.getText().equals(f.decimalFormat.format(0)));
        assertEquals("", cell(f, "buyTable", 0, 1));
        assertEquals("", cell(f, "sellTable", 0, 1));
        // The order windows and this frame are disposed so that later tests find the desktop
        // without them.
        SwingUtilities.invokeAndWait(() -> {
            for (javax.swing.JInternalFrame w : client.desktop.getAllFrames()) {
                if (w instanceof OrderForm || w == f) w.dispose();
            }
        });
    }
}
