/*
 * Collects a user id, password and server, then starts a login attempt on its own thread. The
 * Login button and Enter in the password field share one listener that calls submitLogin.
 * submitLogin copies the entries, keeps the password and server in static fields for a later
 * re-login, disables the button, shows a wait cursor and starts LoginTask with the client and this
 * frame. stopWaiting undoes the button and cursor changes; nothing else in this class does.
 */
package tradeapp;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The "User Login" window: user id, password and server, then LoginTask logs in.
 */
final class LoginFrame extends JInternalFrame {

    // the last password and server sent, for logging in again after a drop
    static String lastPassword = "";
    static String lastServer = "";

    private TradeClient client;

    JLabel userLabel = new JLabel("User ID");
    JLabel passwordLabel = new JLabel("Password");
    JLabel serverLabel = new JLabel("Server");
    JTextField userField = new JTextField();
    JPasswordField passwordField = new JPasswordField();
    JTextField serverField = new JTextField();
    JButton loginButton = new JButton("Login");

    LoginFrame(TradeClient client) {
        this.client = client;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null layout, so every component sits at its absolute bounds inside the 300 by 190 frame; the
     * fields end at x 270.
     */
    private void jbInit() throws Exception {
        setTitle("User Login");
        getContentPane().setLayout(null);
        setSize(300, 190);
        userLabel.setBounds(new Rectangle(20, 20, 80, 22));
        userField.setBounds(new Rectangle(100, 20, 170, 22));
        passwordLabel.setBounds(new Rectangle(20, 50, 80, 22));
        passwordField.setBounds(new Rectangle(100, 50, 170, 22));
        serverLabel.setBounds(new Rectangle(20, 80, 80, 22));
        serverField.setBounds(new Rectangle(100, 80, 170, 22));
        loginButton.setBounds(new Rectangle(100, 115, 90, 25));
        passwordField.addFocusListener(new CapsLockHelpListener(this));
        // One listener for both sources, so a click and Enter in the password field go through the
        // same submitLogin path.
        ActionListener submit = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                submitLogin();
            }
        };
        loginButton.addActionListener(submit);
        passwordField.addActionListener(submit);
        getContentPane().add(userLabel);
        getContentPane().add(userField);
        getContentPane().add(passwordLabel);
        getContentPane().add(passwordField);
        getContentPane().add(serverLabel);
        getContentPane().add(serverField);
        getContentPane().add(loginButton);
        setVisible(true);
    }

    /**
     * Keeps the password and server for a later re-login and starts the login thread.
     */
    void submitLogin() {
        String user = userField.getText().trim();
        // Unlike the user and server, the password is not trimmed, so leading or trailing spaces
        // stay part of it.
        lastPassword = new String(passwordField.getPassword());
        lastServer = serverField.getText().trim();
        // The button stays disabled and the wait cursor stays shown until stopWaiting runs.
        loginButton.setEnabled(false);
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        new LoginTask(client, this, user, lastPassword, lastServer, true).start();
    }

    /**
     * The login attempt is over: the window takes input again.
     */
    void stopWaiting() {
        loginButton.setEnabled(true);
        setCursor(Cursor.getDefaultCursor());
    }
}
