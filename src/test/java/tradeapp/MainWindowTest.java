/*
 * Checks the program's main window: the tests share one TradeClient frame, reused if one already
 * exists and otherwise created by running Vtrade.main. They then inspect its menus, toolbar and
 * desktop, the tiling of internal frames, the lookup of a window by title, and the lock option
 * saved to Lock.inf under Vtrade.infDir.
 */
package tradeapp;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class MainWindowTest {

    /**
     * Returns any displayable TradeClient first, so this class and the other test classes reuse
     * one window. Only when none exists does it start the program, and the new frame must then be
     * visible or the test fails.
     */
    static TradeClient startProgram() throws Exception {
        for (Frame f : Frame.getFrames()) {
            if (f instanceof TradeClient && f.isDisplayable()) return (TradeClient) f;
        }
        Vtrade.main(new String[0]);
        for (Frame f : Frame.getFrames()) {
            if (f instanceof TradeClient && f.isVisible()) return (TradeClient) f;
        }
        throw new AssertionError("main window not shown");
    }

    @Test
    public void startShowsMainWindowWithDesktopToolbarAndMenu() throws Exception {
        TradeClient client = startProgram();
        assertTrue(client.isVisible());
        assertTrue(new File(Vtrade.infDir).isDirectory());
        assertTrue(client.getJMenuBar().getMenuCount() >= 3);
        assertTrue(client.toolbar.isShowing());
        assertSame(client.desktop, client.getContentPane());
    }

    @Test
    public void tileLaysOpenFramesSideBySide() throws Exception {
        TradeClient client = startProgram();
        JInternalFrame a = new JInternalFrame("A");
        JInternalFrame b = new JInternalFrame("B");
        SwingUtilities.invokeAndWait(() -> {
            client.desktop.add(a);
            client.desktop.add(b);
            new TileFramesListener(client).actionPerformed(null);
        });
        // the login and message windows (opened at start) are tiled too
        int w = client.getWidth() / client.desktop.getAllFrames().length;
        // Each tiled frame gets the client width divided by the count of all internal frames; for
        // example, 1000 pixels over five frames gives 200 each.
        assertEquals(w, a.getWidth());
        assertEquals(w, b.getWidth());
        assertNotEquals(a.getX(), b.getX());
        assertSame(a, client.findWindow("A"));
        a.dispose();
        b.dispose();
    }

    @Test
    public void lockOptionWritesLockFile() throws Exception {
        TradeClient client = startProgram();
        SwingUtilities.invokeAndWait(() -> client.lockCheckBox.doClick());
        assertTrue(Vtrade.lockEnabled);
        assertEquals("1", Files.readAllLines(new File(Vtrade.infDir + "Lock.inf").toPath()).get(0));
        // read back at the next start
        Vtrade.lockEnabled = false;
        // The flag was cleared just above, so a new TradeClient that reports it set must have read
        // it back from the file.
        TradeClient next = new TradeClient();
        assertTrue(Vtrade.lockEnabled && next.lockCheckBox.isSelected());
        next.dispose();
        // A second click turns the option off and rewrites the file with 0, leaving the shared
        // flag as the other tests expect it.
        SwingUtilities.invokeAndWait(() -> client.lockCheckBox.doClick());
        assertFalse(Vtrade.lockEnabled);
        assertEquals("0", Files.readAllLines(new File(Vtrade.infDir + "Lock.inf").toPath()).get(0));
    }
}
