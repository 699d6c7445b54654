/*
 * Runs a client login on its own thread: it chooses up to three server hosts, tries them in turn,
 * and performs the login exchange with the first host that accepts a connection. The hosts come
 * from the user ID itself when it starts with a digit. Otherwise they come from a one-line record
 * in Server.inf keyed by user ID, or from a downloaded server list that is then saved as that
 * record. login opens its own socket on Vtrade.PORT, sends an encrypted request and reads until a
 * reply containing LOGIN arrives. On success it fills TradeClient's static session state, adjusts
 * the frame for the user type and starts the message reader, heartbeat and market data; on a
 * failure reply it shows a message and closes the socket.
 */
package tradeapp;
import java.awt.Color;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.text.SimpleDateFormat;

import javax.net.ssl.SSLSocketFactory;
import javax.swing.JOptionPane;

/**
 * The fields carry state between run() and login(). run picks the hosts and opens a first socket,
 * login replaces socket and the streams with those of its own connection, and closeChannel closes
 * whichever socket is current at that moment.
 */
public final class LoginTask implements Runnable {

    /**
     * Set only by start(); run() called directly executes on the caller's thread instead.
     */
    private Thread thread;

    /**
     * Default-Socket
     */
    Socket socket;
    /**
     * Default-Input
     */
    private DataInputStream dataIn;
    /**
     * Default-Output
     */
    private DataOutputStream dataOut;
    /**
     * Username
     */
    private String userId;
    /**
     * Password
     */
    private String password;
    /**
     * Servername
     */
    private String serverSuffix;
    /**
     * These starting values remain in use for any host that neither the saved record nor the
     * downloaded list manages to assign.
     */
    private String serverHost = "1.1.1.1";
    private String serverHost2 = "1.1.1.1";
    private String serverHost3 = "1.1.1.1";

    /**
     * run sets this to 5004 before connecting; only the first connection in run uses it, while
     * login connects on Vtrade.PORT.
     */
    private int serverPort;

    /**
     * Recomputed at the start of every run(), so the initial value here is not what decides the
     * branch.
     */
    private boolean userIdIsHost = false;
    // false: the login link is plain TCP
    private boolean secure = false;

    /**
     * loginDialog may be null; the code checks it before most uses and then reports failures
     * through showError instead of a dialog.
     */
    private TradeClient frame;
    private LoginFrame loginDialog;
    private boolean saveSettings;

    /**
     * Leaves the frame, dialog and login data null and saveSettings false.
     */
    public LoginTask() {}

    /**
     * Stores the collaborators and login data; the boolean argument is not used.
     */
    public LoginTask(TradeClient frame,
            LoginFrame loginDialog,
            String userId, String password, String serverSuffix, boolean ready) {
        this.loginDialog = loginDialog;
        this.frame = frame;
        this.userId = userId;
        this.password = password;
        this.serverSuffix = serverSuffix;
        // saveSettings is always true after this constructor; only the no-argument constructor
        // leaves it false.
        this.saveSettings = true;
    }

    /**
     * Priority 6 is one above Thread.NORM_PRIORITY. start() returns at once and the login proceeds
     * on the new thread.
     */
    public final void start() {
        thread = new Thread(this);
        thread.setPriority(6);
        thread.start();
    }

    @Override
    public final void run() {
    
    // userIdIsHost is true only when userId starts with a digit; a null or empty userId throws
    // here and leaves userIdIsHost false.
    try{new Integer(userId.substring(0,1));userIdIsHost=true;}catch( Exception e){userIdIsHost=false;}
    // Host mode: the user ID is itself the address, so all three hosts are the same and no saved
    // or downloaded list is consulted.
    if(this.userIdIsHost){
        this.serverPort=5004;
        this.serverHost2=userId;
        this.serverHost3=userId;
        this.serverHost=this.userId;
        if(this.saveSettings)
        {
            saveServerInfo(this.userId+"|"+this.serverHost+"|"+this.serverHost2+"|"
            +this.serverHost3+"|");
        }
    }
    else {
        // The same port is used in both branches.
        this.serverPort=5004;
        // loadServerInfo returns null when the file cannot be opened or read.
        String savedRecord=loadServerInfo();
        // A saved record is reused only when its first field equals the user ID ignoring case; for
        // example, "user1|h1|h2|h3|" matches userId "USER1" and yields hosts h1, h2 and h3.
        if (savedRecord!=null && this.userId.equalsIgnoreCase( savedRecord.substring(0,savedRecord.indexOf('|'))) ){
            String values[] = Vtrade.tokenize(savedRecord,"|");
            this.serverHost = normalizeHost(values[1].trim());
            this.serverHost2 = normalizeHost(values[2].trim());
            // The record may lack a fourth field; serverHost3 then keeps its previous value.
            try{
                this.serverHost3 = normalizeHost(values[3].trim()); }
            catch (Exception ei){}
                    }else {
                // Reached when there is no saved record or it belongs to another user.
                String defaults=this.defaultServers();
                try{
                    // One host per line and only the first three lines are used. With fewer lines,
                    // the index exception is swallowed: hosts assigned before it keep their new
                    // values, the rest keep their old ones, and no record is saved.
                    String defaultHosts[] = Vtrade.tokenize(defaults,"\r\n");
                     this.serverPort=5004;
                     this.serverHost = normalizeHost(defaultHosts[0].trim());
                     this.serverHost2 = normalizeHost(defaultHosts[1].trim());
                     this.serverHost3 = normalizeHost(defaultHosts[2].trim());

                     // Saved only once all three hosts were read, so the next run for this user
                     // takes the branch above.
                     saveServerInfo(this.userId+"|"+this.serverHost+"|"+this.serverHost2+"|"
                     +this.serverHost3+"|");
                }catch(Exception e11){}
            }
        }
        
        try {
            // A connection refused here, or a failing login, moves control to the catch, which
            // falls back to the second and third hosts.
            this.socket = new Socket(this.serverHost, this.serverPort);
            if (!login(this.serverHost)){
                // a failed login throws here, so the catch below tries the other hosts
                for(int sd=0;sd<1;sd++)
                System.out.print(9211/sd);
            }
       } catch (Exception e) {
            // In host mode there is no other host to try, so the first failure ends the attempt
            // with a message.
            if(this.userIdIsHost){
                if(this.loginDialog != null){
                    this.loginDialog.stopWaiting();
                    JOptionPane.showMessageDialog(this.loginDialog,"Unable to connect with Server, Please check Connection and try to Log In Again.");
                    return;
                }
                this.showError("Unable to connect with Server, Please check Connection and try to Log In Again.");
                return;
            }
             try {
                // Only a failed connect moves on to the third host. Once this connect succeeds,
                // run returns whether or not the login succeeds, because login exceptions are
                // swallowed and its result is ignored.
                this.socket = new Socket(this.serverHost2, this.serverPort);
                
                try {
                    login(this.serverHost2);
                } catch (Exception e1) {
                }
                return;
            } catch (Exception e1) {
                try {
                    // Same handling as the second host: a successful connect ends run regardless
                    // of the login outcome.
                    this.socket = new Socket(this.serverHost3, this.serverPort);
                    try {
                        login(this.serverHost3);
                    } catch (Exception e2) {
                    }
                    return;
                    }catch(Exception e2){

                            // All three hosts refused. The list is downloaded again and overwrites
                            // the saved record, so the next login attempt starts from fresh hosts,
                            // but this attempt still ends with an error message.
                            String values[] = null;

                                try {
                                    values=Vtrade.tokenize(this.defaultServers(),"\r\n");

                                    this.serverPort=5004;
                                    this.serverHost = normalizeHost(values[0].trim());
                                    this.serverHost2 = normalizeHost(values[1]);
                                    this.serverHost3 = normalizeHost(values[2]);
                                
                                    saveServerInfo(this.userId+"|"+this.serverHost+"|"+this.serverHost2+"|"
                                    +this.serverHost3+"|");
                                } catch (Exception e3) {
                                }
                                
                            
                            // With a dialog the message goes to a modal box; without one it goes
                            // to the message window via showError.
                            if(this.loginDialog != null){
                              this.loginDialog.stopWaiting();
                              JOptionPane.showMessageDialog(this.loginDialog,"Unable to connect with Server, Please check Connection and try to Log In Again.");
                              return;
                             }
                            this.showError("Unable to connect with Server, Please check Connection and try to Log In Again.");
                            return;
                    } 
                
                }
            
            }
        return;
    }



    // Probes whether the first two characters parse as a number; the input is returned unchanged either way.
    private static String normalizeHost(String s)
    {
        try
        {
            new Integer(s.substring(0, 2));
        }
        catch(Exception exception)
        {
        }
        return s;
    }

    /**
     * Returns the raw text of the server list, or "" when the address is malformed or cannot be
     * read. After a failure mid-read it returns the text read so far.
     */
    private String defaultServers()
    {
        String text = "";
        // The whole address, including the supplied suffix, is lowercased before use.
        String address = (new StringBuilder("https://updates.example/vtrade/vtrade_")).append(serverSuffix).append("/server.inf").toString().toLowerCase();
        try
        {
            InputStream inputstream = new URL(address).openStream();
            BufferedInputStream bufferedinputstream = new BufferedInputStream(inputstream);
            int i;
            // Each byte becomes one char without charset decoding, and the string is rebuilt for
            // every byte.
            while((i = bufferedinputstream.read()) != -1) 
                text = (new StringBuilder(String.valueOf(text))).append((char)i).toString();
        }
        catch(MalformedURLException malformedurlexception)
        {
            // Errors are only printed; callers see an empty or short result and fail when they
            // index the tokens.
            System.err.println("Invalid URL");
        }
        catch(IOException ioexception)
        {
            System.err.println((new StringBuilder("I/O Error - ")).append(ioexception).toString());
        }
        return text;
    }

    /**
     * Opening in "rw" mode creates an empty Server.inf when none exists. On any exception the file
     * is closed; if the constructor itself failed, the close on null throws and is swallowed, and
     * null is returned.
     */
    private static String loadServerInfo()
    {
        String record = null;
        RandomAccessFile randomaccessfile = null;
        try
        {
            randomaccessfile = new RandomAccessFile((new StringBuilder(String.valueOf(Vtrade.infDir))).append("Server.inf").toString(), "rw");
            record = TextUtil.cutAt(randomaccessfile.readLine(), "|");
            randomaccessfile.close();
        }
        catch(Exception exception)
        {
            try
            {
                randomaccessfile.close();
            }
            catch(Exception exception1) { }
        }
        return record;
    }

    /**
     * Overwrites the record from the start of Server.inf and ignores all errors.
     */
    private static void saveServerInfo(String record)
    {
        RandomAccessFile randomaccessfile = null;
        try
        {
            randomaccessfile = new RandomAccessFile((new StringBuilder(String.valueOf(Vtrade.infDir))).append("Server.inf").toString(), "rw");
            // The file is not truncated, so a shorter record leaves old bytes after its line
            // ending; loadServerInfo reads only the first line, so they are ignored.
            randomaccessfile.seek(0L);
            // writeBytes keeps only the low byte of each char.
            randomaccessfile.writeBytes((new StringBuilder(String.valueOf(record))).append("\r\n").toString());
            randomaccessfile.close();
        }
        catch(Exception exception)
        {
            try
            {
                randomaccessfile.close();
            }
            catch(Exception exception1) { }
        }
    }

    // XORs each character with a repeating key and returns the result as two-digit uppercase hex.
    private static String encodeXorHex(String text)
    {
        // Returns "" for a null input, because the exception is swallowed.
        String hex = "";
        try
        {
            String key = "197010041977110219801208";
            // Because i starts at 1, character i-1 is paired with key index i % 24. The first
            // character therefore uses key index 1, and index 0 is used only by every 24th
            // character.
            for(int i = 1; i <= text.length(); i++)
            {
                int code = new Integer(text.charAt(i - 1) ^ key.charAt(i % key.length()));
                String digits;
                // Only one-digit codes are padded: a code of 10 gives "A", padded to "0A". A code
                // of 256 or more gives three or four digits.
                if((digits = Integer.toHexString(code).toUpperCase()).length() == 1)
                    digits = (new StringBuilder("0")).append(digits).toString();
                hex = (new StringBuilder(String.valueOf(hex))).append(digits).toString();
            }

        }
        catch(Exception exception)
        {
        }
        return hex;
    }



    /**
     * Connects to the server, sends the login request and handles the reply.
     *
     * @param host the server address
     * @return false when the connection was dropped during the handshake,
     *         true otherwise
     * @throws IOException when the streams of the current socket cannot be opened
     */
    private boolean login(final String host) throws IOException {
        // These streams belong to the socket run opened; an IOException here propagates to run,
        // which then tries the next host.
        dataIn = new DataInputStream(socket.getInputStream());
        dataOut = new DataOutputStream(socket.getOutputStream());
        String recievedString = "";
        try {
            try {

                // The new socket replaces the one run opened, and everything below uses only the
                // new one.
                if (secure) {
                    socket = SSLSocketFactory.getDefault().createSocket(host, Vtrade.PORT);
                } else {
                    socket = new Socket(host, Vtrade.PORT);
                }
                // TradeClient.output and dataOut write to the same socket, so later code and the
                // heartbeat share this connection.
                TradeClient.output = new DataOutputStream(socket.getOutputStream());
                dataIn = new DataInputStream(socket.getInputStream());
                dataOut = new DataOutputStream(socket.getOutputStream());
                // TradeClient.encoder is static, so each login replaces the encrypter other code
                // uses.
                TradeClient.encoder = new StringEncrypter("DESede", "12345678912345678912345678912345");

                // The request is the user ID, the encoded password and Vtrade.VERSION, followed by
                // two empty fields.
                String loginString = String.format("%1$s|%2$s|%3$s||", userId, encodeXorHex(password), Vtrade.VERSION);
                loginString = TradeClient.encoder.encrypt(loginString);

                // The encrypted text is framed by a ~@@@ marker and a $ terminator.
                loginString = String.format("~@@@|%1$s|$", loginString);

                final byte[] loginBytes = loginString.getBytes("UTF-8");
                TradeClient.output.write(loginBytes, 0, loginBytes.length);
                String strInput = "";

                // Every read uses a buffer of the socket's receive-buffer size.
                final int BUFFER_SIZE = socket.getReceiveBufferSize();
                boolean awaitingReply = true;

                while (awaitingReply) {
                    // A new zero-filled buffer is made for each read; the trim below strips the
                    // unused zero bytes after the data, since they are below space.
                    final byte[] buffer = new byte[BUFFER_SIZE];
                    if (dataIn.read(buffer, 0, BUFFER_SIZE) < 0) {
                        // Connection closed before the reply was complete
                        break;
                    }
                    recievedString = new String(buffer, "UTF-8").trim();

                    // Check for "$" delimiter: the buffer contains the closing $

                    if (recievedString.indexOf("$") >= 0) {
                        // Check for last set of data
                        if (recievedString.charAt(recievedString.length() - 1) == '$') {
                            // the reply is the text kept from the reads before and this one
                            recievedString = strInput + recievedString;
                            // A complete chunk without LOGIN leaves awaitingReply true and is
                            // overwritten by the next read, so it is dropped.
                            if (recievedString.contains("LOGIN")) {
                                awaitingReply = false;
                            }
                            strInput = "";
                        } else {
                            // For a chunk such as "A|1$B|2$C", the tokens before the last are
                            // joined without their $ separators ("A|1B|2"), and "C" is kept as the
                            // start of the next message.
                            final String[] temp = Vtrade.tokenize(recievedString, "$");
                            String t = "";
                            // Append all the data for the entire record until an $
                            // found at end of string
                            for (int i = 0; i < (temp.length - 1); i++) {
                                t = t + temp[i];
                            }
                            // The carried-over text from earlier reads is checked together with
                            // the joined tokens, so a reply split across reads is still found.
                            if ((strInput + t).contains("LOGIN")) {
                                // No more data
                                recievedString = strInput + t;
                                awaitingReply = false;
                            }
                            strInput = temp[temp.length - 1];
                        }
                    } else {
                        // Embed the current data info with the data in the string so far
                        strInput = strInput + recievedString;
                    }

                }
            } catch (final Exception e) {
                // Connection, send and read errors end up here; afterwards parsing continues with
                // whatever recievedString holds, possibly "".
                String messageString;
                messageString = "Error Connecting, Please try again. ||" + e.toString();
                JOptionPane.showMessageDialog(frame.desktop, messageString);
                loginDialog.stopWaiting();
            }

            // An empty reply splits to one empty field and matches no code below, so login still
            // returns true.
            final String[] replyFields = recievedString.split("\\|");
            final String replyCode = replyFields[0];

            if (replyCode.equalsIgnoreCase("~LOGINSUCCESS")) {
                frame.clearError();

                // A success reply needs at least seven fields; fewer throws into the outer catch.
                final String role = replyFields[4];
                final String userType = replyFields[1];
                final String accountName = replyFields[2];
                TradeClient.serverTime = replyFields[6];
                // the account of the trading pin and the pin as ChangePinFrame encodes it
                TradeClient.compNo = replyFields[3];
                TradeClient.encodedPin = replyFields[5];
                // the clock shows the server's time (its date and time, dd/MM/yyyy-HH:mm:ss); the
                // offset in whole seconds, as that time has, is never ClockLabel's "no offset" (-1)
                try {
                    // The difference is rounded to whole seconds: a server 2.4 seconds ahead gives
                    // Math.round(2.4) = 2, so the offset is 2000. A parse failure leaves the
                    // previous offset unchanged.
                    Vtrade.timeOffset = Math.round((new SimpleDateFormat("dd/MM/yyyy-HH:mm:ss").parse(TradeClient.serverTime).getTime() - System.currentTimeMillis()) / 1000.0) * 1000;
                } catch (Exception e) {}

                frame.sessionCipher = new SessionCipher(TradeClient.serverTime, "YOUR_16_CHAR_KEY");
                // Marks the client as connected.
                TradeClient.connected = 'Y';

                // Every successful login resets the scale and zoom factors to these values.
                Vtrade.SCALE_X = 5.0f;
                Vtrade.SCALE_Y = 1.0f;
                Vtrade.ZOOM_X = 5.0f;
                Vtrade.ZOOM_Y = 1.0f;
                // Each successful login wraps the current title again.
                frame.setTitle(" .: " + frame.getTitle() + " :. ");

                TradeClient.userId = userId;

                // Type V means view-only.
                if (userType.equalsIgnoreCase("V")) {
                    TradeClient.viewOnly = true;
                } else {
                    TradeClient.viewOnly = false;
                }

                // Both M and N users are treated as market makers and managers.
                if (userType.equalsIgnoreCase("M") || userType.equalsIgnoreCase("N")) {
                    TradeClient.marketMaker = true;
                    TradeClient.manager = true;
                } else {
                    TradeClient.marketMaker = false;
                    TradeClient.manager = false;
                }

                // sessionKey stays "" for any user type other than V, M, N or C.
                TradeClient.sessionKey = "";
                TradeClient.userType = userType;

                // A V user only gets the dialog closed, the welcome panel hidden and the view
                // refreshed.
                if (userType.equalsIgnoreCase("V")) {
                    if (loginDialog != null) {
                        loginDialog.dispose();
                        frame.welcomePanel.setVisible(false);
                    }

                    TradeClient.userId = userId;
                    TradeClient.sessionKey = userId;
                    frame.refreshView();

                    TradeClient.userType = userType;
                } else if (userType.equalsIgnoreCase("M") || userType.equalsIgnoreCase("N")) {

                    // M and N users get the trade panel and the button states below.
                    if (loginDialog != null) {
                        loginDialog.dispose();
                        frame.welcomePanel.setVisible(false);
                    }
                    frame.tradePanel.setVisible(true);

                    // Connect and close are disabled; the other actions are enabled.
                    frame.connectButton.setEnabled(false);

                    frame.cancelButton.setEnabled(true);
                    frame.refreshButton.setEnabled(true);
                    frame.searchButton.setEnabled(true);
                    frame.closeButton.setEnabled(false);

                    frame.logoutButton.setEnabled(true);
                    frame.helpButton.setEnabled(true);
                    frame.exitButton.setEnabled(true);
                    frame.statusButton.setEnabled(true);
                    frame.reportButton.setEnabled(true);

                    frame.refreshAll();

                    TradeClient.userId = userId;
                    TradeClient.sessionKey = userId;
                    TradeClient.userType = userType;
                    frame.refreshView();
                    TradeClient.accountName = accountName;

                } else if (userType.equalsIgnoreCase("C")) {

                    // C users get two refreshes: one before and one after their account is looked
                    // up.
                    frame.refreshAll();

                    if (loginDialog != null) {
                        loginDialog.dispose();
                        frame.welcomePanel.setVisible(false);
                    }

                    TradeClient.userId = userId;
                    TradeClient.clientName = userId;
                    // a client works on its own account, the one the login reply gives
                    TradeClient.lookupAccount(TradeClient.compNo);
                    frame.refreshAll();
                    TradeClient.sessionKey = userId;
                    TradeClient.userType = userType;
                    TradeClient.accountName = accountName;
                    frame.clientPanel.setVisible(false);
                }

                // Everything from here runs for every successful login, whatever the user type.
                TradeClient.role = role;
                // Records the host that actually answered, which may be the second or third
                // fallback.
                TradeClient.serverHost = host;
                TradeClient.marketDataPort = "5005";
                frame.startMarketData();

                // The reader takes over the login socket's input for all later server messages.
                final ServerMessageReader reader = new ServerMessageReader(frame, dataIn, socket.getReceiveBufferSize());
                reader.thread = new Thread(reader);
                reader.thread.start();

                // The heartbeat writes through the same output stream as the login request.
                new Heartbeat(frame, dataOut, 50000).start();

                final GcRunner gcRunner = new GcRunner();
                gcRunner.thread = new Thread(gcRunner);
                gcRunner.thread.start();

            } else if (replyCode.equalsIgnoreCase("L2")) {
                // Each failure code below shows a message and then closes the login socket.
                if (loginDialog != null) {
                    JOptionPane.showMessageDialog(loginDialog, "Could not Sign you in, because Account is Locked.");
                    loginDialog.stopWaiting();
                } else {
                    showError("Could not Sign you in, because Account is Locked.");
                }
                closeChannel();
            } else if (replyCode.equalsIgnoreCase("~LOGINFAIL")) {

                // Messages for this code appear only when a dialog exists; without one the socket
                // is just closed.
                if (loginDialog != null) {
                    String message = "";
                    // A version mismatch offers a download of Vtrade.jar from the same host
                    // instead of an error message.
                    if (replyFields[1].indexOf("Version Mis") >= 0) {
                        final int n = JOptionPane.showConfirmDialog(frame.desktop, "You need to download the Updated Trade Application. You cannot log in without it.\nTo download NOW press 'Ok'\nTo download LATER press 'Cancel'\n", "", JOptionPane.OK_CANCEL_OPTION);
                        if (n == JOptionPane.OK_OPTION) {
                            final String[] fileNames = new String[1];
                            fileNames[0] = "Vtrade.jar";
                            final DownloadWindow downloadWindow = new DownloadWindow(frame, fileNames, host, loginDialog);
                            frame.desktop.add(downloadWindow);
                        }
                    } else {
                        // Any failure text other than "Invalid ID" is reported as a wrong
                        // password.
                        if (replyFields[1].indexOf("Invalid ID") >= 0) {
                            message = "Could not Sign you in, because of Incorrect User ID.";
                        } else {
                            message = "Could not Sign you in, because of Invalid Password.";
                        }
                        JOptionPane.showMessageDialog(loginDialog, message);
                        loginDialog.stopWaiting();
                        loginDialog.userField.grabFocus();
                    }
                }
                closeChannel();
            } else if (replyCode.equalsIgnoreCase("L4")) {
                // L4 also reports a wrong password, then puts focus on the password field.
                if (loginDialog != null) {
                    JOptionPane.showMessageDialog(loginDialog, "Could not Sign you in, because of Invalid Password.");
                    loginDialog.stopWaiting();
                    loginDialog.passwordField.grabFocus();
                } else {
                    showError("Could not Sign you in, because of Invalid Password.");
                }
                closeChannel();
            } else if (replyCode.equalsIgnoreCase("L5")) {
                // L5 refuses the login because of the location it comes from.
                if (loginDialog != null) {
                    JOptionPane.showMessageDialog(loginDialog, "Could not Sign you in, because of trying to Login from Unauthorised Location.");
                    loginDialog.stopWaiting();
                } else {
                    showError("Could not Sign you in, because of trying to Login from Unauthorised Location.");
                }
                closeChannel();
            } else if (replyCode.equalsIgnoreCase("L6")) {
                // L6 refuses the login because the user lacks rights to the application.
                if (loginDialog != null) {
                    JOptionPane.showMessageDialog(loginDialog, "You dont have rights to use this Application.");
                    loginDialog.stopWaiting();
                } else {
                    showError("You dont have rights to use this Application.");
                }
                closeChannel();
            }

            // Returns true for every reply code, including unknown or empty ones.
            return true;
        } catch (final Exception e) {
            // Each indexOf test counts a match only after position 0, where e.toString() puts the
            // exception class name. Any certificate-related text, or one of these exact messages,
            // leads to the certificate dialogs below.
            if (e.toString().indexOf("CertificateException") <= 0
                    && e.toString().indexOf("CertificateExpiredException") <= 0
                    && e.toString().indexOf("security.cert") <= 0
                    && !e.toString().equalsIgnoreCase("javax.net.ssl.SSLHandshakeException: java.security.cert.CertificateException: Untrusted Server Certificate Chain")
                    && !e.toString().equalsIgnoreCase("javax.net.ssl.SSLHandshakeException: java.security.cert.CertificateException: Couldn't find trusted certificate")
                    && !e.getMessage().trim().equalsIgnoreCase("sun.security.validator.ValidatorException: No trusted certificate found")
                    && !e.toString().equalsIgnoreCase("java.io.IOException: Keystore was tampered with, or password was incorrect")) {
                // A missing certificate file shows two dialogs and returns true.
                if (e.toString().equalsIgnoreCase("java.io.FileNotFoundException: tradeXsCert (The system cannot find the file specified)")) {
                    JOptionPane.showMessageDialog(frame.desktop, "Certificate file not found.");
                    JOptionPane.showMessageDialog(frame.desktop, "Please click on Start button to download new Certificate.");
                    final String[] certFiles = new String[1];
                    certFiles[0] = "tradeXsCert";
                } else {
                    // These connection-abort texts are the only path that returns false, which in
                    // run makes the first host count as failed.
                    if (e.toString().equalsIgnoreCase("java.net.SocketException: Software caused connection abort: recv failed")
                            || e.toString().equalsIgnoreCase("javax.net.ssl.SSLException: Received close_notify during handshake")
                            || e.toString().equalsIgnoreCase("Received close_notify during handshake")) {
                        return false;
                    }
                    final String message = e.getMessage();
                    // Messages of five characters or fewer are not shown.
                    if (message.length() > 5) {
                        JOptionPane.showMessageDialog(frame.desktop, message);
                    }
                    if (loginDialog != null) {
                        loginDialog.stopWaiting();
                    }
                }
            } else {
                // All certificate problems are reported as an expired certificate.
                JOptionPane.showMessageDialog(frame.desktop, "Certificate file is expired.");
                JOptionPane.showMessageDialog(frame.desktop, "Please click on Start button to download new Certificate.");
                final String[] certFiles = new String[1];
                certFiles[0] = "tradeXsCert";
            }
            return true;
        }
    }

    /**
     * Does nothing when no window titled "Message Window" is found, so the message is lost.
     */
    private void showError(String s) {
        MessageWindow messagewindow;
        if ((messagewindow = (MessageWindow) frame.findWindow("Message Window")) != null) {
            messagewindow.append(" ".concat(String.valueOf(s)), new Color(225, 0, 0), new Color(36, 83, 125));
        }
    }

    /**
     * Closes whichever socket is current (after login, the login socket); any exception, including
     * a null socket, is swallowed.
     */
    public final void closeChannel() {
        try {
            socket.close();
            return;
        } catch (Exception e) {
            return;
        }
    }
}
