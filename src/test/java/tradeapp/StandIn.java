package tradeapp;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import stubserver.Desks;
import stubserver.TradeServer;

/** Starts the stand-in trading server of stubs/ in this JVM, with fresh state from its data files. */
final class StandIn {

    static TradeServer server;

    static String host() {
        return System.getProperty("stub.host", "127.0.0.1");
    }

    static synchronized TradeServer start() throws Exception {
        if (server != null) server.stop();
        server = new TradeServer(new File(System.getProperty("stubs.dir", "stubs/data")));
        Desks.registerAll(server);
        server.start(host(), 5004, 5008, 5005);
        return server;
    }

    /**
     * Logs the program in as this user through its own login window and LoginTask (see
     * submitLogin) and waits until the session is up. Returns the main window.
     */
    static TradeClient login(String user, String password) throws Exception {
        submitLogin(user, password);
        long end = System.currentTimeMillis() + 10000;
        while (!(TradeClient.connected == 'Y' && host().equals(TradeClient.serverHost))) {
            if (System.currentTimeMillis() > end) throw new AssertionError("login of " + user + " did not succeed");
            Thread.sleep(20);
        }
        return MainWindowTest.startProgram();
    }

    /**
     * Ends the current session if there is one (answering the reader's "Login Again" prompt with
     * No), writes inf/Server.inf for the stand-in's host, opens the "User Login" window as Connect
     * does, fills it and submits it. Returns the login window; the reply is handled by LoginTask.
     */
    static LoginFrame submitLogin(String user, String password) throws Exception {
        TradeClient client = MainWindowTest.startProgram();
        if (TradeClient.connected == 'Y') logout();
        TradeClient.serverHost = "";
        Files.write(Paths.get(Vtrade.infDir + "Server.inf"),
                (user + "|" + host() + "|" + host() + "|" + host() + "|\r\n").getBytes("UTF-8"));
        SwingUtilities.invokeAndWait(() -> client.connect());
        LoginFrame loginFrame = (LoginFrame) client.findWindow("User Login");
        SwingUtilities.invokeAndWait(() -> {
            loginFrame.userField.setText(user);
            loginFrame.passwordField.setText(password);
            loginFrame.serverField.setText("");
            loginFrame.submitLogin();
        });
        return loginFrame;
    }

    /**
     * Ends the session as the Disconnect button does and answers the session reader's "Login
     * Again" prompt with No. The reader logs out once more after that answer; this waits for it,
     * so that it cannot close the link of the next session.
     */
    static void logout() throws Exception {
        TradeClient client = MainWindowTest.startProgram();
        SwingUtilities.invokeAndWait(() -> client.logoutButton.doClick());
        TradeClient.output = new DataOutputStream(new ByteArrayOutputStream());
        answer("Logged out", JOptionPane.NO_OPTION);
        long end = System.currentTimeMillis() + 5000;
        while (TradeClient.output != null && System.currentTimeMillis() < end) Thread.sleep(10);
    }

    /**
     * Waits (5 s at most) for a showing option-pane dialog whose message contains this text,
     * answers it with the option (e.g. JOptionPane.OK_OPTION, NO_OPTION) and returns its message.
     */
    static String answer(String text, int option) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (!(w instanceof JDialog) || !w.isShowing()) continue;
                for (Component c : ((JDialog) w).getContentPane().getComponents()) {
                    if (c instanceof JOptionPane && String.valueOf(((JOptionPane) c).getMessage()).contains(text)) {
                        JOptionPane pane = (JOptionPane) c;
                        // a modal dialog shown off the event thread and closed before its show()
                        // enters the modal loop would keep that thread waiting: give it time
                        Thread.sleep(100);
                        SwingUtilities.invokeAndWait(() -> pane.setValue(option));
                        return String.valueOf(pane.getMessage());
                    }
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog saying: " + text);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        for (;;) {
            try {
                // read off the event thread: a field being changed may answer null for a moment
                if (condition.call()) return;
            } catch (RuntimeException e) {}
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Clicks the menu's item with this text. */
    static void menu(JMenu menu, String text) throws Exception {
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
                SwingUtilities.invokeAndWait(((JMenuItem) c)::doClick);
                return;
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    /** Clicks the Window menu's item of this title and returns the window it opens. */
    static JInternalFrame open(TradeClient client, String title) throws Exception {
        menu(client.windowMenu, title);
        waitFor(() -> client.findWindow(title) != null);
        return client.findWindow(title);
    }

    /** The button with this text in the container or below it, or null. */
    static AbstractButton button(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) return (AbstractButton) k;
            if (k instanceof Container && button((Container) k, text) != null) return button((Container) k, text);
        }
        return null;
    }
}
