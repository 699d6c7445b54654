/*
 * Exercises two commands of the main window. Clear Messages must empty the message window after a
 * line has been appended, and Refresh must make the market watch request again the quotes its rows
 * show.
 */
package tradeapp;

import static org.junit.Assert.*;

import java.awt.Color;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** The main window's own commands: clearing the messages, Refresh. */
public class GenericTest {

    @Test
    public void clearMessagesEmptiesTheMessageWindow() throws Exception {
        TradeClient client = MainWindowTest.startProgram();
        SwingUtilities.invokeAndWait(() -> client.connect());
        MessageWindow messages = (MessageWindow) client.findWindow("Message Window");
        SwingUtilities.invokeAndWait(() -> messages.append("Invalid ID", Color.white, Color.red));
        assertTrue(messages.textPane.getText().contains("Invalid ID"));
        StandIn.menu(client.windowMenu, "Clear Messages");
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
            watch.symbolFields[2].setText("OGDC");
            watch.symbolFields[2].postActionEvent();
        });
        StandIn.waitFor(() -> "114.25".equals(watch.model.getValueAt(2, 5)));
        // Blanking row 2's column 5 first means the next wait can pass only once Refresh brings
        // the quote back.
        SwingUtilities.invokeAndWait(() -> watch.model.setValueAt("", 2, 5));
        SwingUtilities.invokeAndWait(client.refreshButton::doClick);
        StandIn.waitFor(() -> "114.25".equals(watch.model.getValueAt(2, 5)));
        // Removes the symbol so that row 2 does not carry OGDC into other tests that share this
        // client.
        SwingUtilities.invokeAndWait(() -> watch.symbolFields[2].setText(""));
    }
}
