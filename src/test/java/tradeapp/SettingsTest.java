/*
 * Drives the Options menu windows of the main client: password change, PIN change, colour settings
 * and the scroll option. The validation tests swap TradeClient.output for an in-memory stream,
 * assert that nothing was written and restore it in finally. The round-trip tests restart StandIn
 * through freshLogin, confirm a change and then log in again to see it take effect. Clicks that
 * may open a modal message are queued with invokeLater and answered through StandIn.answer,
 * because invokeAndWait would block on the dialog.
 */
package tradeapp;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Change password, change PIN, colour settings and the scroll option, from the main window. */
public class SettingsTest {

    /**
     * Looks only at direct children, so components inside nested panels are not found.
     */
    static <T extends Component> List<T> parts(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) found.add(type.cast(k));
        }
        return found;
    }

    static JButton button(JInternalFrame f, String text) {
        // Fails the test with an AssertionError when no button has the exact text.
        for (JButton b : parts(f.getContentPane(), JButton.class)) {
            if (text.equals(b.getText())) return b;
        }
        throw new AssertionError("no button " + text);
    }

    /** The showing dialog of the given type, waited for. */
    static <T extends JDialog> T dialog(Class<T> type) throws Exception {
        // Polls all windows every 20 ms for up to 10 seconds and returns the first showing one of
        // the type.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) return type.cast(w);
            }
        }
        throw new AssertionError("no dialog");
    }

    /** Fills old, new and confirm (the frame's three fields, in order) and presses the button. */
    static void submit(JInternalFrame f, String button, String... values) throws Exception {
        // The first three password fields must be old, new and confirm in that order. The click is
        // queued rather than waited on, since it may raise a modal message.
        List<JPasswordField> fields = parts(f.getContentPane(), JPasswordField.class);
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < 3; i++) fields.get(i).setText(values[i]);
        });
        SwingUtilities.invokeLater(button(f, button)::doClick);
    }

    /** A fresh stand-in (restarted while logged out) and trader1 logged in. */
    static TradeClient freshLogin() throws Exception {
        // startProgram runs first so TradeClient exists. A logout happens only when connected is
        // 'Y', so StandIn restarts with no open session.
        MainWindowTest.startProgram();
        if (TradeClient.connected == 'Y') StandIn.logout();
        StandIn.start();
        return StandIn.login("trader1", "secret1");
    }

    static String sent(ByteArrayOutputStream out) throws Exception {
        // Turns the captured bytes back into text, so an empty string means nothing was sent.
        return out.toString("UTF-8");
    }

    @Test
    public void passwordChecksComeInOrderAndSendNothing() throws Exception {
        TradeClient client = MainWindowTest.startProgram();
        DataOutputStream saved = TradeClient.output;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TradeClient.output = new DataOutputStream(out);
        try {
            StandIn.menu(client.optionsMenu, "Change Password");
            JInternalFrame f = client.findWindow("Change Password");
            JPasswordField old = parts(f.getContentPane(), JPasswordField.class).get(0);
            // Enter in the old field with every field empty brings the "Old Password" message
            // first.
            SwingUtilities.invokeLater(() -> old.dispatchEvent(new KeyEvent(old, KeyEvent.KEY_PRESSED,
                    System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
            StandIn.answer("Old Password", 0);
            // The checks come in order: empty new, empty confirm, mismatch, same as old, then more
            // than 20 characters (21 here). Only after all of them pass does the confirmation
            // appear, and cancelling it leaves the stream empty.
            submit(f, "Change", "abc", "", "");
            StandIn.answer("New Password", 0);
            submit(f, "Change", "abc", "def", "");
            StandIn.answer("confirm your New Password", 0);
            submit(f, "Change", "abc", "def", "xyz");
            StandIn.answer("different", 0);
            submit(f, "Change", "abc", "abc", "abc");
            StandIn.answer("Same", 0);
            submit(f, "Change", "abc", "abcdefghijklmnopqrstu", "abcdefghijklmnopqrstu");
            StandIn.answer("greater than 20", 0);
            submit(f, "Change", "abc", "def", "def");
            StandIn.answer("Are you sure", JOptionPane.CANCEL_OPTION);
            assertEquals("", sent(out));
            SwingUtilities.invokeAndWait(button(f, "Cancel")::doClick);
            assertFalse(client.isWindowOpen("Change Password"));
        } finally {
            TradeClient.output = saved;
        }
    }

    @Test
    public void passwordChangedThenNextLoginTakesTheNewOne() throws Exception {
        TradeClient client = freshLogin();
        StandIn.menu(client.optionsMenu, "Change Password");
        JInternalFrame f = client.findWindow("Change Password");
        // A wrong old password passes the local checks and is refused only by the server's reply.
        submit(f, "Change", "wrong1", "newpass1", "newpass1");
        StandIn.answer("Are you sure", JOptionPane.OK_OPTION);
        StandIn.answer("Invalid Old Password", 0);
        // The test waits for Change to be enabled again before submitting the next attempt.
        StandIn.waitFor(button(f, "Change")::isEnabled);
        submit(f, "Change", "secret1", "newpass1", "newpass1");
        StandIn.answer("Are you sure", JOptionPane.OK_OPTION);
        StandIn.answer("Password changed", 0);
        StandIn.waitFor(button(f, "Change")::isEnabled);
        // After a success the old-password field is cleared.
        assertEquals(0, parts(f.getContentPane(), JPasswordField.class).get(0).getPassword().length);
        SwingUtilities.invokeAndWait(f::dispose);
        // Logging in with the new password shows that the server kept it.
        StandIn.login("trader1", "newpass1");
        StandIn.logout();
    }

    @Test
    public void pinChangedAndStoredForTheNextLogin() throws Exception {
        TradeClient client = freshLogin();
        StandIn.menu(client.optionsMenu, "Change Pin");
        JInternalFrame f = client.findWindow("Change Pin");
        submit(f, "Submit", "1234", "5678", "5678");
        StandIn.answer("Are you sure", JOptionPane.OK_OPTION);
        StandIn.answer("Pin changed", 0);
        // encodedPin is cleared and then restored by the login, so the stored PIN comes back from
        // the server rather than staying in memory.
        assertEquals("0C010709", TradeClient.encodedPin);
        SwingUtilities.invokeAndWait(f::dispose);
        TradeClient.encodedPin = "";
        StandIn.login("trader1", "secret1");
        assertEquals("0C010709", TradeClient.encodedPin);
        StandIn.logout();
    }

    @Test
    public void pinChecksRefuseBeforeSending() throws Exception {
        TradeClient client = MainWindowTest.startProgram();
        DataOutputStream saved = TradeClient.output;
        String savedPin = TradeClient.encodedPin;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TradeClient.output = new DataOutputStream(out);
        // Sets the stored PIN that the old-PIN check compares against; "1111" is refused by that
        // comparison.
        TradeClient.encodedPin = "08050305";
        try {
            StandIn.menu(client.optionsMenu, "Change Pin");
            JInternalFrame f = client.findWindow("Change Pin");
            // Longer than 4 digits, non-numeric, mismatch and wrong old PIN are each refused
            // before anything is written.
            submit(f, "Submit", "1234", "12345", "12345");
            StandIn.answer("new pin should not be more than 4", 0);
            submit(f, "Submit", "1234", "12a4", "12a4");
            StandIn.answer("numeric value for New Pin", 0);
            submit(f, "Submit", "1234", "5678", "5679");
            StandIn.answer("different", 0);
            submit(f, "Submit", "1111", "5678", "5678");
            StandIn.answer("Invalid Pin Code", 0);
            assertEquals("", sent(out));
            SwingUtilities.invokeAndWait(button(f, "Cancel")::doClick);
            assertFalse(client.isWindowOpen("Change Pin"));
        } finally {
            TradeClient.output = saved;
            TradeClient.encodedPin = savedPin;
        }
    }

    @Test
    public void colourChosenIsKeptAndDrawsTheGrid() throws Exception {
        TradeClient client = MainWindowTest.startProgram();
        StandIn.menu(client.optionsMenu, "Color Settings");
        ColorSettingsWindow w = (ColorSettingsWindow) client.findWindow("Color Settings");
        // the stable colour row: its listener passes the frame and the swatch in the dialog's order
        List<JButton> buttons = parts(w.getContentPane(), JButton.class);
        // The seventh button in content-pane order opens the stable-colour chooser.
        SwingUtilities.invokeLater(buttons.get(6)::doClick);
        ColorChooserDialog d = dialog(ColorChooserDialog.class);
        assertEquals("MarketChangeStableColor", d.getTitle());
        // The dialog holds the same label it will repaint when Ok is pressed.
        assertSame(w.marketChangeStableColorLabel, d.label);
        SwingUtilities.invokeAndWait(() -> {
            d.colorChooser.setColor(Color.magenta);
            StandIn.button(d.getContentPane(), "Ok").doClick();
        });
        assertFalse(d.isShowing());
        assertEquals(Color.magenta, w.marketChangeStableColorLabel.getBackground());
        SwingUtilities.invokeAndWait(w::dispose);
        File kept = new File(Vtrade.infDir + "MarketChangeStableColor.inf");
        try {
            // kept: read back at the next start, and the grid draws an unchanged price in it
            TradeClient.colors.clear();
            assertEquals(Color.magenta, TradeClient.color("MarketChangeStableColor"));
            MarketWatch watch = client.marketWatch;
            // An unchanged "0.00" at row 9, column 6 must draw in the chosen colour.
            SwingUtilities.invokeAndWait(() -> watch.model.setValueAt("0.00", 9, 6));
            assertEquals(Color.magenta, watch.table.prepareRenderer(watch.table.getCellRenderer(9, 6), 9, 6).getForeground());
            // a rise is drawn between quotes of one symbol; none on the first quote after the symbol changes
            int[] moves = new int[2];
            SwingUtilities.invokeAndWait(() -> {
                watch.symbolFields[9].setText("OGDC");
                // OGDC at 100 and then 101 records a rise (1). After the symbol changes to HBL,
                // its first quote records 0. The field is cleared afterwards so the row holds no
                // symbol.
                new MarketDataUpdater(client, "~HFEED|OGDC;REG;1;1;1;100;0$~HFEED|OGDC;REG;1;1;1;101;1$", watch).update();
                moves[0] = watch.lastMoves[9];
                watch.symbolFields[9].setText("HBL");
                new MarketDataUpdater(client, "~HFEED|HBL;REG;1;1;1;50;0$", watch).update();
                moves[1] = watch.lastMoves[9];
                watch.symbolFields[9].setText("");
            });
            assertArrayEquals(new int[] {1, 0}, moves);
        } finally {
            // Removes the file and the cache so later tests see the default colour.
            kept.delete();
            TradeClient.colors.clear();
        }
    }

    @Test
    public void scrollOptionWritesScrollFile() throws Exception {
        TradeClient client = MainWindowTest.startProgram();
        File file = new File(Vtrade.infDir + "Scroll.inf");
        // Selecting on sets the flag, clears the off box and writes "1" to Scroll.inf.
        SwingUtilities.invokeAndWait(client.scrollOnBox::doClick);
        assertTrue(client.scrollEnabled);
        assertFalse(client.scrollOffBox.isSelected());
        assertEquals("1", Files.readAllLines(file.toPath()).get(0));
        // read back at the next start
        TradeClient next = new TradeClient();
        assertTrue(next.scrollEnabled && next.scrollOnBox.isSelected());
        next.dispose();
        // Selecting off clears the flag and the on box and writes "0".
        SwingUtilities.invokeAndWait(client.scrollOffBox::doClick);
        assertFalse(client.scrollEnabled);
        assertFalse(client.scrollOnBox.isSelected());
        assertEquals("0", Files.readAllLines(file.toPath()).get(0));
    }
}
