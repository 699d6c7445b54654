package tradeapp;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

public final class LoginTask implements Runnable {

    private Thread thread;

    /**
     * Default-Socket
     */
    Socket socket;
    /**
     * Default-Input
     */
    private DataInputStream input;
    /**
     * Default-Output
     */
    private DataOutputStream output;
    /**
     * Username
     */
    private String user;
    /**
     * Password
     */
    private String password;
    /**
     * Servername
     */
    private String server;
    private String versionA = "1.1.1.1";
    private String versionB = "1.1.1.1";
    private String versionC = "1.1.1.1";

    private int count;

    private boolean running = false;

    private Csv csv;
    private TradeModel model;
    private boolean ready;

    public LoginTask() {}

    /**
     * Stores the collaborators and login data; the boolean argument is not used.
     */
    public LoginTask(Csv csv,
            TradeModel model,
            String user, String password, String server, boolean ready) {
        this.model = model;
        this.csv = csv;
        this.user = user;
        this.password = password;
        this.server = server;
        // ready is always true after this constructor; only the no-argument constructor leaves it
        // false.
        this.ready = true;
    }

    /**
     * Each call makes a new thread over this same instance, so a second call runs two threads
     * sharing these fields.
     */
    public final void start() {
        thread = new Thread(this);
        // Priority 6 is one above Thread.NORM_PRIORITY (5); the platform may ignore it.
        thread.setPriority(6);
        thread.start();
    }
}
