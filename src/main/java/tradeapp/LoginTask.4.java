package tradeapp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;
import javax.swing.JOptionPane;

public final class LoginTask implements Runnable {

    /**
     * Connects to the server, sends the login request and handles the reply.
     *
     * @param host the server address
     * @return false when the connection was dropped during the handshake,
     *         true otherwise
     * @throws IOException when the streams of the current socket cannot be opened
     */
    private boolean login(final String host) throws IOException {
        dataIn = new DataInputStream(socket.getInputStream());
        dataOut = new DataOutputStream(socket.getOutputStream());
        String recievedString = "";
        try {
            try {

                if (secure) {
                    socket = SSLSocketFactory.getDefault().createSocket(host, Vtrade.PORT);
                } else {
                    socket = new Socket(host, Vtrade.PORT);
                }
                TradeClient.output = new DataOutputStream(socket.getOutputStream());
                dataIn = new DataInputStream(socket.getInputStream());
                dataOut = new DataOutputStream(socket.getOutputStream());
                new CipherKey("12345678912345678912345678912345");

                String loginString = String.format("%1$s|%2$s|%3$s||", userId, encodePassword(password), Vtrade.VERSION);
                loginString = CipherKey.encrypt(loginString);

                loginString = String.format("~@@@|%1$s|$", loginString);

                final byte[] loginBytes = loginString.getBytes("UTF-8");
                TradeClient.output.write(loginBytes, 0, loginBytes.length);
                String strInput = "";

                final int BUFFER_SIZE = socket.getReceiveBufferSize();
                boolean endOfData = true;

                while (endOfData) {
                    final byte[] buffer = new byte[BUFFER_SIZE];
                    if (dataIn.read(buffer, 0, BUFFER_SIZE) < 0) {
                        // Connection closed before the reply was complete
                        break;
                    }
                    recievedString = new String(buffer).trim();

                    // Check for "$" delimiter: the buffer contains the closing $

                    if (recievedString.indexOf("$") >= 0) {
                        // Check for last set of data
                        if (recievedString.charAt(recievedString.length() - 1) == '$') {
                            if ((strInput + recievedString).contains("LOGIN")) {
                                endOfData = false;
                            }
                            strInput = "";
                        } else {
                            final String[] temp = Vtrade.tokenize(recievedString, "$");
                            String t = "";
                            // Append all the data for the entire record until an $
                            // found at end of string
                            for (int i = 0; i < (temp.length - 1); i++) {
                                t = t + temp[i];
                            }
                            if ((strInput + t).contains("LOGIN")) {
                                // No more data
                                endOfData = false;
                            }
                            strInput = strInput + temp[temp.length - 1];
                        }
                    } else {
                        // Embed the current data info with the data in the string so far
                        strInput = strInput + recievedString;
                    }

                }
            } catch (final Exception e) {
                String messageString;
                messageString = "Error Connecting, Please try again. ||" + e.toString();
                JOptionPane.showMessageDialog(frame.loginPanel, messageString);
                loginDialog.close();
            }

            final String[] tempvalues = recievedString.split("\\|");
            final String lastCommand = tempvalues[0];

            if (lastCommand.equalsIgnoreCase("~LOGINSUCCESS")) {
                frame.clearError();

                final String userName = userId;
                final String sessionKey = userId;
                final String role = tempvalues[4];
                final String userType = tempvalues[1];
                final String accountName = tempvalues[2];
                TradeClient.serverTime = tempvalues[6];

                frame.sessionCipher = new SessionCipher(TradeClient.serverTime, "YOUR_16_CHAR_KEY");
                TradeClient.connected = 'Y';

                Vtrade.SCALE_X = 5.0f;
                Vtrade.SCALE_Y = 1.0f;
                Vtrade.ZOOM_X = 5.0f;
                Vtrade.ZOOM_Y = 1.0f;
                frame.setTitle(" .: " + frame.getTitle() + " :. ");

                TradeClient.userId = userId;

                if (userType.equalsIgnoreCase("V")) {
                    TradeClient.viewOnly = true;
                } else {
                    TradeClient.viewOnly = false;
                }

                if (userType.equalsIgnoreCase("M") || userType.equalsIgnoreCase("N")) {
                    TradeClient.marketMaker = true;
                    TradeClient.manager = true;
                } else {
                    TradeClient.marketMaker = false;
                    TradeClient.manager = false;
                }

                TradeClient.sessionKey = "";
                TradeClient.userType = userType;

                if (userType.equalsIgnoreCase("V")) {
                    if (loginDialog != null) {
                        loginDialog.dispose();
                        frame.welcomePanel.setVisible(false);
                    }

                    TradeClient.userId = userId;
                    TradeClient.sessionKey = sessionKey;
                    frame.refreshView();

                    TradeClient.userType = userType;
                } else if (userType.equalsIgnoreCase("M") || userType.equalsIgnoreCase("N")) {

                    if (loginDialog != null) {
                        loginDialog.dispose();
                        frame.welcomePanel.setVisible(false);
                    }
                    final TradeClient mf = frame;
                    mf.tradePanel.setVisible(true);

                    mf.sendButton.setEnabled(false);

                    mf.cancelButton.setEnabled(true);
                    mf.refreshButton.setEnabled(true);
                    mf.searchButton.setEnabled(true);
                    mf.closeButton.setEnabled(false);

                    mf.logoutButton.setEnabled(true);
                    mf.helpButton.setEnabled(true);
                    mf.exitButton.setEnabled(true);
                    mf.statusButton.setEnabled(true);
                    mf.reportButton.setEnabled(true);

                    frame.refreshAll();

                    TradeClient.userId = userId;
                    TradeClient.sessionKey = sessionKey;
                    TradeClient.userType = userType;
                    frame.refreshView();
                    TradeClient.accountName = accountName;

                } else if (userType.equalsIgnoreCase("C")) {

                    frame.refreshAll();

                    if (loginDialog != null) {
                        loginDialog.dispose();
                        frame.welcomePanel.setVisible(false);
                    }

                    TradeClient.userId = userName;
                    TradeClient.clientName = userName;
                    frame.refreshAll();
                    TradeClient.sessionKey = sessionKey;
                    TradeClient.userType = userType;
                    TradeClient.accountName = accountName;
                    frame.clientPanel.setVisible(false);
                }

                TradeClient.role = role;
                final boolean secureConnection = secure;
                TradeClient.serverHost = host;
                TradeClient.sessionTag = "5005";

                final ConnectionWorker read = new ConnectionWorker(frame, dataIn, socket.getReceiveBufferSize());
                read.thread = new Thread(read);
                read.thread.start();

                new WriterWorker(frame, dataOut, 50000).startWorker();

                final BackgroundWorker reader = new BackgroundWorker();
                reader.thread = new Thread(reader);
                reader.thread.start();

            } else if (lastCommand.equalsIgnoreCase("L2")) {
                if (loginDialog != null) {
                    JOptionPane.showMessageDialog(loginDialog, "Could not Sign you in, because Account is Locked.");
                    loginDialog.close();
                } else {
                    showError("Could not Sign you in, because Account is Locked.");
                }
                refreshLogin();
            } else if (lastCommand.equalsIgnoreCase("~LOGINFAIL")) {

                if (loginDialog != null) {
                    String message = "";
                    if (tempvalues[1].indexOf("Version Mis") >= 0) {
                        final int n = JOptionPane.showConfirmDialog(frame.loginPanel, "You need to download the Updated Trade Application. You cannot log in without it.\nTo download NOW press 'Ok'\nTo download LATER press 'Cancel'\n", "", JOptionPane.OK_CANCEL_OPTION);
                        if (n == 0) {
                            final String[] fileNames = new String[1];
                            fileNames[0] = "Vtrade.jar";
                            final UpdateDownloader ud = new UpdateDownloader(frame, fileNames, host, loginDialog);
                            frame.loginPanel.add(ud);
                        }
                    } else {
                        if (tempvalues[1].indexOf("Invalid ID") >= 0) {
                            message = "Could not Sign you in, because of Incorrect User ID.";
                        } else {
                            message = "Could not Sign you in, because of Invalid Password.";
                        }
                        JOptionPane.showMessageDialog(loginDialog, message);
                        loginDialog.close();
                        loginDialog.userIdField.grabFocus();
                    }
                }
                refreshLogin();
            } else if (lastCommand.equalsIgnoreCase("L4")) {
                if (loginDialog != null) {
                    JOptionPane.showMessageDialog(loginDialog, "Could not Sign you in, because of Invalid Password.");
                    loginDialog.close();
                    loginDialog.passwordField.grabFocus();
                } else {
                    showError("Could not Sign you in, because of Invalid Password.");
                }
                refreshLogin();
            } else if (lastCommand.equalsIgnoreCase("L5")) {
                if (loginDialog != null) {
                    JOptionPane.showMessageDialog(loginDialog, "Could not Sign you in, because of trying to Login from Unauthorised Location.");
                    loginDialog.close();
                } else {
                    showError("Could not Sign you in, because of trying to Login from Unauthorised Location.");
                }
                refreshLogin();
            } else if (lastCommand.equalsIgnoreCase("L6")) {
                if (loginDialog != null) {
                    JOptionPane.showMessageDialog(loginDialog, "You dont have rights to use this Application.");
                    loginDialog.close();
                } else {
                    showError("You dont have rights to use this Application.");
                }
                refreshLogin();
            }

            return true;
        } catch (final Exception e) {
            if (e.toString().indexOf("CertificateException") <= 0
                    && e.toString().indexOf("CertificateExpiredException") <= 0
                    && e.toString().indexOf("security.cert") <= 0
                    && !e.toString().equalsIgnoreCase("javax.net.ssl.SSLHandshakeException: java.security.cert.CertificateException: Untrusted Server Certificate Chain")
                    && !e.toString().equalsIgnoreCase("javax.net.ssl.SSLHandshakeException: java.security.cert.CertificateException: Couldn't find trusted certificate")
                    && !e.getMessage().trim().equalsIgnoreCase("sun.security.validator.ValidatorException: No trusted certificate found")
                    && !e.toString().equalsIgnoreCase("java.io.IOException: Keystore was tampered with, or password was incorrect")) {
                if (e.toString().equalsIgnoreCase("java.io.FileNotFoundException: tradeXsCert (The system cannot find the file specified)")) {
                    JOptionPane.showMessageDialog(frame.loginPanel, "Certificate file not found.");
                    JOptionPane.showMessageDialog(frame.loginPanel, "Please click on Start button to download new Certificate.");
                    final String[] certFiles = new String[1];
                    certFiles[0] = "tradeXsCert";
                } else {
                    if (e.toString().equalsIgnoreCase("java.net.SocketException: Software caused connection abort: recv failed")
                            || e.toString().equalsIgnoreCase("javax.net.ssl.SSLException: Received close_notify during handshake")
                            || e.toString().equalsIgnoreCase("Received close_notify during handshake")) {
                        return false;
                    }
                    final String message = e.getMessage();
                    if (message.length() > 5) {
                        JOptionPane.showMessageDialog(frame.loginPanel, message);
                    }
                    if (loginDialog != null) {
                        loginDialog.close();
                    }
                }
            } else {
                JOptionPane.showMessageDialog(frame.loginPanel, "Certificate file is expired.");
                JOptionPane.showMessageDialog(frame.loginPanel, "Please click on Start button to download new Certificate.");
                final String[] certFiles = new String[1];
                certFiles[0] = "tradeXsCert";
            }
            return true;
        }
    }
}
