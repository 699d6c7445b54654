package tradeapp;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a page in the system browser.
 */
final class BrowserControl {

    /**
     * Opens the url in the system browser; where there is none, says so on the console.
     */
    static void displayUrl(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
                return;
            }
            System.out.println("no browser to open " + url);
        } catch (Exception e) {
            System.out.println("could not open " + url + ": " + e);
        }
    }
}
