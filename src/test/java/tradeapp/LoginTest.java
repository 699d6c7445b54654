package tradeapp;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Random;
import java.util.concurrent.SynchronousQueue;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class LoginTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
    }

    /**
     * Polls every 20 ms and, after about 5 seconds, fails with "timed out: " plus the given label,
     * so a stuck wait names what it was waiting for.
     */
    static void waitFor(java.util.function.BooleanSupplier condition, String what) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out: " + what);
            Thread.sleep(20);
        }
    }

    @Test
    public void loginSwitchesToolbarAndKeepsSession() throws Exception {
        // Cleared first so that the later wait sees this login's EXG-STAT and not one left by an
        // earlier test.
        Vtrade.statusText = null;
        TradeClient client = StandIn.login("broker1", "secret2");
        assertEquals("N", TradeClient.userType);
        assertEquals("broker1", TradeClient.userId);
        assertTrue(TradeClient.marketMaker);
        assertFalse(TradeClient.viewOnly);
        assertFalse(client.connectButton.isEnabled());
        assertTrue(client.cancelButton.isEnabled() && client.reportButton.isEnabled());
        assertFalse(client.isWindowOpen("User Login"));
        // The computed offset from the server's clock must be under a minute in either direction.
        assertTrue(Math.abs(Vtrade.timeOffset) < 60000);
        // EXG-STAT pushed by the stand-in comes through the reader and the dispatcher
        waitFor(() -> Vtrade.statusText != null, "EXG-STAT");
        // The status line must have as many semicolon-separated fields as STATUS_TEMPLATE.
        assertEquals(Vtrade.STATUS_TEMPLATE.split(";").length, Vtrade.statusText.split(";").length);
        assertTrue(Vtrade.statusText.startsWith("EXG-STAT|0;0;"));
        assertTrue(Vtrade.statusText.contains(";KSE100;"));
    }

    @Test
    public void userTypeDecidesViewOnlyAndClientPanel() throws Exception {
        TradeClient client = StandIn.login("viewer1", "secret4");
        assertTrue(TradeClient.viewOnly);
        assertFalse(TradeClient.marketMaker);
        // Logins follow one another with no logout in between, and each one replaces the flags the
        // previous one set.
        client = StandIn.login("trader1", "secret1");
        assertFalse(TradeClient.viewOnly || TradeClient.manager);
        assertEquals("Ali Raza", TradeClient.accountName);
        assertFalse(client.clientPanel.isVisible());
        client = StandIn.login("Manager1", "secret3");
        assertTrue(TradeClient.manager);
    }

    @Test
    public void refusalsShowTheirMessageAndKeepTheWindow() throws Exception {
        String[][] cases = {
            {"trader1", "wrong", "Invalid Password"},
            {"nobody", "secret1", "Incorrect User ID"},
            {"locked1", "secret5", "Account is Locked"},
        };
        // Each refusal must show its own reason in the "Could not Sign you in" dialog, re-enable
        // the login button, leave connected at 'N' and keep the login window showing.
        for (String[] c : cases) {
            LoginFrame loginFrame = StandIn.submitLogin(c[0], c[1]);
            assertTrue(StandIn.answer("Could not Sign you in", JOptionPane.OK_OPTION).contains(c[2]));
            waitFor(() -> loginFrame.loginButton.isEnabled(), "login window enabled again");
            assertEquals('N', TradeClient.connected);
            assertTrue(loginFrame.isShowing());
        }
    }

    @Test
    public void replyInPiecesIsReadWhole() throws Exception {
        int port = Vtrade.PORT;
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName(StandIn.host()))) {
            Vtrade.PORT = server.getLocalPort();
            StandIn.submitLogin("trader1", "secret1");
            try (Socket link = server.accept()) {
                // Reads and ignores the login request, then sends the reply in two writes 300 ms
                // apart. The client must join them into "~LOGINFAIL|Invalid ID|$" before it
                // reports "Incorrect User ID".
                link.getInputStream().read(new byte[1024]);
                link.getOutputStream().write("~LOGINFAIL|".getBytes("UTF-8"));
                Thread.sleep(300);
                link.getOutputStream().write("Invalid ID|$".getBytes("UTF-8"));
                assertTrue(StandIn.answer("Could not Sign you in", JOptionPane.OK_OPTION).contains("Incorrect User ID"));
            }
        } finally {
            Vtrade.PORT = port;
        }
    }

    @Test
    public void digitLedIdReachesTheServerThoughItsSettingsCannotBeSaved() throws Exception {
        TradeClient client = MainWindowTest.startProgram();
        // Closes any session left open by an earlier test, so this login starts disconnected.
        if (TradeClient.connected == 'Y') StandIn.logout();
        String inf = Vtrade.infDir;
        // infDir now points at a directory that does not exist, so the settings for the new id
        // cannot be written, yet the refusal below shows that the request still reached the
        // server.
        Vtrade.infDir = inf + "missing/";
        try {
            // the id is the server's address, a user the stand-in does not know
            new LoginTask(client, new LoginFrame(client), StandIn.host(), "x", "", true).start();
            assertTrue(StandIn.answer("Could not Sign you in", JOptionPane.OK_OPTION).contains("Incorrect User ID"));
        } finally {
            Vtrade.infDir = inf;
        }
    }

    /** Downloads Vtrade.jar, announced with this size, from a link that sends these bytes and closes. */
    static void download(DownloadWindow window, byte[] bytes, long size) throws Exception {
        // Builds a connected socket pair through a temporary server on a free port; closing the
        // server after accept leaves both ends open.
        Socket link, peer;
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName(StandIn.host()))) {
            link = new Socket(StandIn.host(), server.getLocalPort());
            peer = server.accept();
        }
        // Marks one download as active before the task starts.
        DownloadWindow.activeDownloads.set(1);
        new DownloadTask(window, link, "Vtrade.jar", size).startThread();
        // Closing the sending end after the bytes gives the task end of stream, which it must
        // judge against the announced size.
        try (Socket s = peer) {
            s.getOutputStream().write(bytes);
        }
    }

    @Test
    public void downloadWritesLargeFilesAndShowsFailures() throws Exception {
        DownloadWindow window = new DownloadWindow(MainWindowTest.startProgram(), new String[] {"Vtrade.jar"}, StandIn.host(), null);
        File target = new File(Vtrade.baseDir + "Vtrade.jar");
        // 4,600,000 random bytes from a fixed seed, so the expected content is the same on every
        // run.
        byte[] big = new byte[4600000];
        new Random(1).nextBytes(big);
        SecurityManager old = System.getSecurityManager();
        int[] exits = {0};
        // Allows every permission but exit. Each System.exit is counted and then blocked by
        // throwing, so the program's exit after a download or a failure does not end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {}
            public void checkExit(int status) { exits[0]++; throw new SecurityException("exit"); }
        });
        try {
            target.delete();
            download(window, big, big.length);
            // the file is written a byte at a time
            for (long end = System.currentTimeMillis() + 60000; target.length() < big.length && System.currentTimeMillis() < end; ) Thread.sleep(50);
            StandIn.answer("Downloading has completed", JOptionPane.OK_OPTION);
            waitFor(() -> exits[0] == 1, "exit after the download");
            assertArrayEquals(big, Files.readAllBytes(target.toPath()));
            // fewer bytes than announced
            download(window, "abc".getBytes("UTF-8"), 10);
            StandIn.answer("Download has been interrupted", JOptionPane.OK_OPTION);
            // the file cannot be written
            target.delete();
            // A directory at the target path makes the write fail.
            target.mkdir();
            download(window, "abc".getBytes("UTF-8"), 3);
            StandIn.answer("Download has failed", JOptionPane.OK_OPTION);
            // Each of the three outcomes exits once, so the count must reach 3.
            waitFor(() -> exits[0] == 3, "exit after the failures");
        } finally {
            // Puts back the old security manager, the active-download count and the target, even
            // on failure.
            System.setSecurityManager(old);
            DownloadWindow.activeDownloads.set(0);
            target.delete();
        }
    }

    @Test
    public void versionMismatchDownloadsTheUpdate() throws Exception {
        TradeClient client = MainWindowTest.startProgram();
        File target = new File(Vtrade.baseDir + "Vtrade.jar");
        target.delete();
        SecurityManager old = System.getSecurityManager();
        // With VERSION changed, the login leads to the update offer instead of a session.
        Vtrade.VERSION = "2.3.0";
        try {
            StandIn.submitLogin("trader1", "secret1");
            StandIn.answer("download the Updated", JOptionPane.OK_OPTION);
            waitFor(() -> client.isWindowOpen("Download Update"), "download window");
            DownloadWindow window = (DownloadWindow) client.findWindow("Download Update");
            // the end of the download exits the program; keep the test JVM
            boolean[] exited = {false};
            System.setSecurityManager(new SecurityManager() {
                public void checkPermission(Permission p) {}
                public void checkExit(int status) { exited[0] = true; throw new SecurityException("exit"); }
            });
            // The security manager is installed only now, just before the download whose
            // completion calls exit.
            SwingUtilities.invokeAndWait(() -> window.actionButton.doClick());
            StandIn.answer("Downloading has completed", JOptionPane.OK_OPTION);
            waitFor(() -> exited[0], "exit after the download");
            // The saved jar must match, byte for byte, the Vtrade.jar in the stubs directory given
            // by the stubs.dir property, or "stubs/data" when that property is not set.
            assertArrayEquals(Files.readAllBytes(new File(System.getProperty("stubs.dir", "stubs/data"), "Vtrade.jar").toPath()),
                    Files.readAllBytes(target.toPath()));
            assertEquals('N', TradeClient.connected);
        } finally {
            System.setSecurityManager(old);
            Vtrade.VERSION = "2.3.1";
            target.delete();
        }
    }

    @Test
    public void disconnectConnectAndLoginAgainAfterDrop() throws Exception {
        TradeClient client = StandIn.login("trader1", "secret1");
        StandIn.logout();
        assertEquals('N', TradeClient.connected);
        // Once logged out, Connect brings back the login window.
        SwingUtilities.invokeAndWait(() -> client.connectButton.doClick());
        assertTrue(client.isWindowOpen("User Login"));

        StandIn.login("trader1", "secret1");
        StandIn.start();
        TradeClient.serverHost = "";
        StandIn.answer("Do you wish to Login Again", JOptionPane.YES_OPTION);
        waitFor(() -> TradeClient.connected == 'Y' && StandIn.host().equals(TradeClient.serverHost), "login again");
        assertEquals("trader1", TradeClient.userId);
    }

    @Test
    public void readerJoinsCommandsThatArriveInPieces() throws Exception {
        SynchronousQueue<String> pieces = new SynchronousQueue<>();
        // Each read call hands out one queued piece. take blocks until the test puts the next
        // piece, so the reader sees exactly the given pieces in order, and both read() and an
        // interrupted take return -1, meaning end of stream.
        InputStream in = new InputStream() {
            public int read() { return -1; }
            public int read(byte[] b, int off, int len) {
                try {
                    byte[] p = pieces.take().getBytes("UTF-8");
                    System.arraycopy(p, 0, b, off, p.length);
                    return p.length;
                } catch (Exception e) {
                    return -1;
                }
            }
        };
        // The reader gets a 256-byte buffer and runs on a daemon thread, so a read blocked in take
        // cannot keep the JVM alive.
        ServerMessageReader reader = new ServerMessageReader(MainWindowTest.startProgram(), new DataInputStream(in), 256);
        reader.thread = new Thread(reader);
        reader.thread.setDaemon(true);
        reader.thread.start();
        // each put returns once the reader takes the piece, so after put(" ") the piece before is done
        pieces.put("~EXG-STAT|1;$~EXG-STAT|2;");
        pieces.put(" ");
        assertEquals("EXG-STAT|1;", Vtrade.statusText);
        // "3;$" completes the second status command, and "~HB|" starts another command that is
        // left open.
        pieces.put("3;$~HB|");
        pieces.put(" ");
        assertEquals("EXG-STAT|2;3;", Vtrade.statusText);
        Vtrade.statusText = null;
        // the command already dispatched is not dispatched again with the next one
        pieces.put("$~EXG-STAT|4;");
        pieces.put(" ");
        assertNull(Vtrade.statusText);
        pieces.put("5;$");
        pieces.put(" ");
        assertEquals("EXG-STAT|4;5;", Vtrade.statusText);
    }
}
