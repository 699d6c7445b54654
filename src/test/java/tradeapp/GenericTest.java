package tradeapp;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The main window's own commands: clearing the messages, Refresh. */
public class GenericTest {

    static JMenuItem menuItem(TradeClient client, String text) {
        for (Component c : client.windowMenu.getMenuComponents()) {
            if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) return (JMenuItem) c;
        }
        throw new AssertionError("no menu item " + text);
    }

    @Test
    public void clearMessagesEmptiesTheMessageWindow() throws Exception {
        TradeClient client = MainWindowTest.startProgram();
        SwingUtilities.invokeAndWait(() -> client.connect());
        MessageWindow messages = (MessageWindow) client.findWindow("Message Window");
        SwingUtilities.invokeAndWait(() -> messages.append("Invalid ID", Color.white, Color.red));
        assertTrue(messages.textPane.getText().contains("Invalid ID"));
        SwingUtilities.invokeAndWait(menuItem(client, "Clear Messages")::doClick);
        assertEquals("", messages.textPane.getText());
    }

    @Test
    public void refreshAsksAgainForTheQuotesTheMarketWatchShows() throws Exception {
        StandIn.start();
        MarketTest.logIn();
        TradeClient client = MarketTest.client;
        MarketWatch watch = client.marketWatch;
        SwingUtilities.invokeAndWait(() -> {
            client.openMarketWatch();
            watch.rows[2].setText("OGDC");
            watch.rows[2].postActionEvent();
        });
        MarketTest.waitFor(() -> "114.25".equals(watch.model.getValueAt(2, 5)));
        SwingUtilities.invokeAndWait(() -> watch.model.setValueAt("", 2, 5));
        SwingUtilities.invokeAndWait(client.refreshButton::doClick);
        MarketTest.waitFor(() -> "114.25".equals(watch.model.getValueAt(2, 5)));
        SwingUtilities.invokeAndWait(() -> watch.rows[2].setText(""));
    }
}
