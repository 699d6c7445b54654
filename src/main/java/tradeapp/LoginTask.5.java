package tradeapp;

import java.awt.Color;

public final class LoginTask implements Runnable {

    private void showMessage(String s) {
        MessageWindow messagewindow;
        // Dropped silently when no "Message Window" is registered.
        if ((messagewindow = (MessageWindow) WindowRegistry.find("Message Window")) != null) {
            messagewindow.append(" ".concat(String.valueOf(s)), new Color(225, 0, 0), new Color(36, 83, 125));
        }
    }

    public final void closeChannel() {
        // Any close failure is swallowed, so callers get no signal.
        try {
            channel.close();
            return;
        } catch (Exception e) {
            return;
        }
    }
}
