package tradeapp;

import static org.junit.Assert.*;
import static tradeapp.StandIn.waitFor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Price history, its graph and CSV, points and figures, the trade & margin equation. */
public class ChartsTest {

    /**
     * Shared by every test in the class; only logIn assigns it.
     */
    static TradeClient client;

    @BeforeClass
    public static void logIn() throws Exception {
        StandIn.start();
        client = StandIn.login("trader1", "secret1"); // account 1001
        // No test starts until DataLoader reports that it is connected.
        waitFor(() -> DataLoader.connected);
    }

    @After
    public void closeWindows() throws Exception {
        // Runs on the event thread and closes each frame through its default close action, the
        // same path the close button takes, so frames drop their client references as the history
        // and figures tests expect. The market watch stays open because ogdcHistory and the
        // figures test write into its symbol row.
        SwingUtilities.invokeAndWait(() -> {
            for (JInternalFrame f : client.desktop.getAllFrames()) {
                if (f != client.marketWatch) f.doDefaultCloseAction();
            }
        });
    }


    /** History of OGDC through the market watch's selected row, as the menu opens it. */
    static PriceHistoryFrame ogdcHistory() throws Exception {
        // Sets the symbol in row 0 and marks that row selected on the event thread before the menu
        // item is used, because the history window takes its symbol from the selected row.
        SwingUtilities.invokeAndWait(() -> {
            client.marketWatch.symbolFields[0].setText("OGDC");
            client.marketWatch.selectedRow = 0;
        });
        // StandIn.open returns the frame the menu item produced, and the client must also hold it
        // as its history window.
        PriceHistoryFrame f = (PriceHistoryFrame) StandIn.open(client, "Price History");
        assertSame(f, client.historyWindow);
        // Rows arrive asynchronously, and the tests read the first five, so the wait is for at
        // least five rows.
        waitFor(() -> f.historyTable.model.getRowCount() >= 5);
        return f;
    }

    @Test
    public void historyOfTheSelectedSymbolFillsTheTableSortsAndBlankSymbolIsRefused() throws Exception {
        PriceHistoryFrame f = ogdcHistory();
        assertEquals("OGDC", f.symbolField.getText());
        // first daily bar of stubs/data/prices.txt in the column order Date, Open, High, Low, Close, Volume
        assertEquals(Arrays.asList("10-12-2026", 110.0f, 112.5f, 109.0f, 111.0f, "1,200,000.00"),
                Arrays.asList(((java.util.Vector<?>) f.historyTable.model.getDataVector().get(0)).toArray()));
        // Volume sorts by value
        SwingUtilities.invokeAndWait(() -> f.historyTable.model.sortRows(5, true, false));
        // Sorting column 5 ascending orders the formatted volume strings by numeric value; sorted
        // as plain text, "1,010,000.00" would come before "870,000.00".
        assertEquals(Arrays.asList("870,000.00", "950,000.00", "1,010,000.00", "1,200,000.00", "1,500,000.00"),
                PortfolioTest.column(f.historyTable.model, 5).subList(0, 5));
        // a partial row at the end is dropped
        SwingUtilities.invokeAndWait(() -> f.populate(new String[] {"IBM", "a", "b", "c", "d", "2020-01-02", "12.5", "10.0", "11.0", "12.0", "1500", "2020-01-03", "13"}));
        // After the first five values come one complete six-value record starting at "2020-01-02"
        // and a two-value remainder. Only the complete record becomes a row, and it replaces the
        // OGDC rows, so the count is 1.
        assertEquals(1, f.historyTable.model.getRowCount());

        SwingUtilities.invokeAndWait(() -> f.symbolField.setText(" "));
        // Uses invokeLater, because the refusal is a message dialog that would hold an
        // invokeAndWait call open; StandIn.answer finds the dialog by its text and closes it with
        // OK.
        SwingUtilities.invokeLater(() -> f.symbolField.postActionEvent());
        StandIn.answer("Please enter Company Symbol", JOptionPane.OK_OPTION);
        // A blank symbol loads nothing, so the single IBM row from populate is still the only row.
        assertEquals(1, f.historyTable.model.getRowCount());
        // no file chosen saves nothing
        assertFalse(f.saveCsv(null));

        // Closing the window must also clear the client's reference to it.
        SwingUtilities.invokeAndWait(f::doDefaultCloseAction);
        assertNull(client.historyWindow);
    }

    @Test
    public void saveWritesTheHistoryAsCsv() throws Exception {
        PriceHistoryFrame f = ogdcHistory();
        File file = new File(System.getProperty("java.io.tmpdir"), "charts-ogdc.csv");
        // Deleting the file first means the later length check cannot pass on a file left over
        // from an earlier run.
        file.delete();
        // The Save button opens a file chooser that blocks, so it is clicked with invokeLater and
        // the test then searches for the chooser itself.
        SwingUtilities.invokeLater(StandIn.button(f, "Save")::doClick);
        JFileChooser chooser = null;
        // Polls every 20 ms for up to 5 seconds, scanning all windows for a showing JDialog whose
        // content pane holds a JFileChooser. If none appears, chooser stays null and the next line
        // fails.
        for (long end = System.currentTimeMillis() + 5000; chooser == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (Window w : Window.getWindows()) {
                for (Component k : w instanceof JDialog && w.isShowing() ? ((JDialog) w).getContentPane().getComponents() : new Component[0]) {
                    if (k instanceof JFileChooser) chooser = (JFileChooser) k;
                }
            }
        }
        // The chooser is preset to the symbol with a .txt extension, even though the content
        // written is CSV.
        assertEquals("OGDC.txt", chooser.getSelectedFile().getName());
        JFileChooser c = chooser;
        // Setting the file and approving it on the event thread closes the chooser as a user's
        // approve would, which lets the Save handler go on and write.
        SwingUtilities.invokeAndWait(() -> {
            c.setSelectedFile(file);
            c.approveSelection();
        });
        waitFor(() -> file.length() > 0);
        // The first line carries the same values as the first table row, but the volume is written
        // as a plain whole number, with no grouping and no decimals.
        assertEquals("10-12-2026,110.0,112.5,109.0,111.0,1200000",
                Files.readAllLines(file.toPath()).get(0));
    }

    @Test
    public void graphDrawsCandlesWithTooltipsRangeAndLines() throws Exception {
        PriceHistoryFrame f = ogdcHistory();
        SwingUtilities.invokeAndWait(StandIn.button(f, "Graph History")::doClick);
        // The graph window is found by its title, made of "Graph History - " and the symbol.
        GraphHistoryView view = (GraphHistoryView) client.findWindow("Graph History - OGDC");
        GraphHistroy graph = view.graph;
        assertEquals(f.historyTable.model.getRowCount(), graph.candles.length);
        // hitBoxes starts out null and is filled later, so the test waits before reading it.
        waitFor(() -> graph.hitBoxes != null);
        float[] box = graph.hitBoxes[0];
        // A move 4 px left of the first box's x, at the height box[3], shows that candle's tooltip
        // in the table's number formats. A move 6 px left gives an empty tooltip, so the hover
        // reach on that side is at least 4 and under 6 pixels.
        SwingUtilities.invokeAndWait(() -> graph.dispatchEvent(new MouseEvent(graph, MouseEvent.MOUSE_MOVED, 0, 0,
                (int) box[0] - 4, (int) box[3], 0, false)));
        assertEquals("10-12-2026  Open: 110.00  High: 112.50  Low: 109.00  Close: 111.00  Volume: 1,200,000.00",
                graph.getToolTipText());
        SwingUtilities.invokeAndWait(() -> graph.dispatchEvent(new MouseEvent(graph, MouseEvent.MOUSE_MOVED, 0, 0,
                (int) box[0] - 6, (int) box[3], 0, false)));
        assertEquals("", graph.getToolTipText());

        // step is the horizontal distance between the first two candles at the default range.
        float step = graph.hitBoxes[1][0] - graph.hitBoxes[0][0];
        SwingUtilities.invokeAndWait(() -> view.rangeBox.setSelectedIndex(1));
        assertEquals(2, graph.range);
        // Choosing the second range entry sets range to 2, and the redraw must double the spacing,
        // so a step of 8 would become 16.
        waitFor(() -> graph.hitBoxes[1][0] - graph.hitBoxes[0][0] == 2 * step);

        SwingUtilities.invokeAndWait(() -> {
            // A press at (5,6) and a release at (50,60), each with a click count of 1, record one
            // line: both points are stored as a pair under key "0" and pointCount becomes 1.
            graph.dispatchEvent(new MouseEvent(graph, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 6, 1, false));
            graph.dispatchEvent(new MouseEvent(graph, MouseEvent.MOUSE_RELEASED, 0, 0, 50, 60, 1, false));
        });
        assertArrayEquals(new Point[] {new Point(5, 6), new Point(50, 60)}, graph.pointsByKey.get("0"));
        assertEquals(1, graph.pointCount);
    }

    /**
     * Sets a block size and a reversal of 1, waits for the recomputed series, and paints the graph
     * into a 200 by 100 image so that two settings can be compared pixel by pixel.
     */
    static BufferedImage figures(PointsAndFiguresFrame f, String block) throws Exception {
        // Keeps the previous series so the wait can tell new data from what was already there.
        String before = f.graph.data;
        // the fields in their order: symbol, block size, reversal
        java.util.List<JTextField> fields = new java.util.ArrayList<>();
        // Collects only the JTextFields of the parent's second child; the next step uses their
        // positions in this list.
        for (Component c : ((Container) f.graph.getParent().getComponent(1)).getComponents()) {
            if (c instanceof JTextField) fields.add((JTextField) c);
        }
        SwingUtilities.invokeAndWait(() -> {
            fields.get(1).setText(block);
            fields.get(2).setText("1");
            // The action on the reversal field is what starts the recomputation with both new
            // values.
            fields.get(2).postActionEvent();
        });
        waitFor(() -> f.graph.data.length() > 0 && !f.graph.data.equals(before));
        // The series may hold only 0 and 1 characters.
        assertTrue(f.graph.data.matches("[01]+"));
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            // The size is set before painting, so the graph fills the whole image without being
            // shown on screen.
            f.graph.setSize(200, 100);
            f.graph.paint(image.getGraphics());
        });
        return image;
    }

    @Test
    public void pointsAndFiguresOfTwoBlockSizesDrawDifferently() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            client.marketWatch.symbolFields[0].setText("OGDC");
            client.marketWatch.selectedRow = 0;
        });
        PointsAndFiguresFrame f = (PointsAndFiguresFrame) StandIn.open(client, "Points and Figures");
        assertSame(f, client.figureFrame);
        assertEquals("OGDC", f.symbolField.getText());
        BufferedImage one = figures(f, "1");
        BufferedImage two = figures(f, "2");
        // Block sizes 1 and 2 on the same prices must give different drawings, and the two 200 by
        // 100 images are compared pixel for pixel.
        assertFalse(Arrays.equals(one.getRGB(0, 0, 200, 100, null, 0, 200), two.getRGB(0, 0, 200, 100, null, 0, 200)));

        SwingUtilities.invokeAndWait(f::doDefaultCloseAction);
        // Closing the figures window must clear the client's reference to it, as with the history
        // window.
        assertNull(client.figureFrame);
    }

    @Test
    public void pointsAndFiguresDrawEveryCellInsideThePanel() throws Exception {
        // Built directly, with no window; the last two colours, green and red, are the ones each
        // drawing must contain.
        GraphPointsAndFigures g = new GraphPointsAndFigures(Color.BLACK, Color.YELLOW, 11, Color.GREEN, Color.RED);
        // a series that starts falling, and one whose first character moves no level
        for (String series : new String[] {"0011", "x10"}) {
            // The image is 50 rows taller than the panel, and those extra rows must stay untouched
            // to show that no cell is drawn below the panel.
            BufferedImage image = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
            SwingUtilities.invokeAndWait(() -> {
                g.setSize(200, 100);
                g.setData(series);
                g.paint(image.getGraphics());
            });
            int[] below = image.getRGB(0, 100, 200, 50, null, 0, 200);
            // 0xff000000 is how a never-drawn TYPE_INT_RGB pixel reads back from getRGB, with its
            // alpha byte set.
            assertTrue(series, Arrays.stream(below).allMatch(p -> p == 0xff000000));
            int[] inside = image.getRGB(0, 0, 200, 100, null, 0, 200);
            for (Color c : new Color[] {Color.GREEN, Color.RED}) {
                assertTrue(series, Arrays.stream(inside).anyMatch(p -> p == c.getRGB()));
            }
        }
    }

    @Test
    public void refreshShowsTheEquationOfTheAccountWithItsOpenBuys() throws Exception {
        // two open buys of 1001 at the order window's default side, LBUY (GY)
        for (String order : new String[] {"100|OGDC|110", "50|PSO|250"}) {
            // Each record starts with the session key and carries account 1001. It is encrypted
            // with the client's encoder and framed between "~EODR|" and "|$" before sending.
            String rec = TradeClient.sessionKey + "|D|GY|REG|" + order + "|1001|1234||T|0|LIMIT|||";
            TradeClient.sendMessage("~EODR|" + TradeClient.encoder.encrypt(rec) + "|$");
        }
        TradeAndMarginEquationFrame f = (TradeAndMarginEquationFrame) StandIn.open(client, "Trade & Margin Equation");
        // The window opens empty, and a row appears only after Refresh.
        assertEquals(0, f.table.model.getRowCount());
        SwingUtilities.invokeAndWait(f.refreshButton::doClick);
        // The expected row works out as follows. Exposure: 11,000 + 12,500 = 23,500. Securities:
        // 57,125 + 50,500 = 107,625, and 70% of that is 75,337.50, taken as 75337. IM: 575,337 /
        // 23,500 = 24.48, shown as 24.
        waitFor(() -> f.table.model.getRowCount() == 1);
        // exposure 100 x 110 + 50 x 250; securities 500 OGDC x 114.25 + 200 PSO x 252.50, 70% collateral;
        // IM = (500000 + 75337) / 23500 in whole numbers; no future exposure gives CM 0
        assertEquals(Arrays.asList("100", "1001", 500000, 107625, "551837.50", "23500.00", "553812.50", "0.00", 5875, 24, 0, 0),
                Arrays.asList(((java.util.Vector<?>) f.table.model.getDataVector().get(0)).toArray()));
        // a record short of its fields adds no row
        SwingUtilities.invokeAndWait(() -> f.addTableRow("1001|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0".split("\\|")));
        // A 17-field record is refused, and the table keeps its one row.
        assertEquals(1, f.table.model.getRowCount());
    }
}
