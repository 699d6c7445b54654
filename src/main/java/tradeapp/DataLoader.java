package tradeapp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

public final class DataLoader implements Runnable {

    private String host;
    private int port;
    Thread thread;
    private MarketWatch marketWatch;
    private Socket socket;
    private DataInputStream in;
    DataOutputStream out;
    /**
     * Shared by every instance; send and close check it, so each does nothing until a login has
     * been written and after any failure.
     */
    static boolean connected = false;
    private TradeClient client;

    public DataLoader(TradeClient client, MarketWatch marketWatch,
            String host, int port) {
        this.client = client;
        this.marketWatch = marketWatch;
        this.host = host;
        this.port = port;
    }

    @Override
    public final void run() {
        // The symbol fields stay read-only until connect has written the login.
        setTableEditable(false);
        connect();
    }

    private void connect() {
        // Each failure before receive waits 2 s and tries again; once receive ends, connect
        // returns and the thread ends.
        while (true) {
            try {
                System.setProperties(System.getProperties());
                socket = new Socket(host, port);
                out = new DataOutputStream(socket.getOutputStream());
                in = new DataInputStream(socket.getInputStream());
                Thread.sleep(100);
                // Each message ends with '$', the same delimiter that receive splits replies on.
                byte[] m = new StringBuilder("~LOGIN|").append
                        (TradeClient.userId).append("$").toString().getBytes("UTF-8");
                out.write(m, 0, m.length);
                // Fields, the flag and the status change only after the login bytes are written.
                setTableEditable(true);
                connected = true;
                client.setStatus(1);
                Heartbeat keepAlive = new Heartbeat(client, out, 300000);
                keepAlive.start();
                receive();
                return;
            } catch (Exception ex) {
                try {
                    connected = false;
                    Thread.currentThread().sleep(2000);
                    // the socket of the failed attempt
                    socket.close();
                } catch (Exception iEx) {
                }
            }
        }
    }

    private void setTableEditable(boolean e) {
        // Covers the first rowCount entries of symbolFields.
        for (int i = 0; i < marketWatch.rowCount; i++) {
            marketWatch.symbolFields[i].setEditable(e);
        }

    }

    public final void send(String m) {
        // Writes the string as given, so the caller adds the '$' ending; write errors are dropped
        // silently.
        if (connected == false) {
            return;
        }
        try {
            byte[] b = m.getBytes("UTF-8");
            out.write(b, 0, b.length);
        } catch (Exception e) {
        }
    }

    public final void close() {
        // Does nothing while the flag is false, even if a socket is open.
        if (connected == false) {
            return;
        }
        try {
            if (socket.isClosed()) {
                return;
            }
            socket.close();
        } catch (Exception e) {
        }
    }

    private void receive() {
        String m = "";
        // text after the last '$' read: the start of a reply that the next read completes
        String rest = "";
        try {
            java.io.Reader reader = new java.io.InputStreamReader(in, "UTF-8");
            while (true) {
                // The buffer is reallocated at the socket's receive-buffer size on every read.
                int size = socket.getReceiveBufferSize();
                char[] b = new char[size];
                int n = reader.read(b, 0, size);
                // the end of the stream (-1) is a failure too; it would otherwise loop on empty reads
                if (n < 0) {
                    throw new java.io.EOFException();
                }
                // the UTF-8 text read, after the text kept from the read before, up to its last '$'
                m = rest + new String(b, 0, n);
                // For example, rest "" and a read of "A|1$B|2$C|" give m "A|1$B|2$" and rest "C|".
                // A read with no '$' gives index -1, so all of it is kept in rest and m becomes
                // "".
                rest = m.substring(m.lastIndexOf('$') + 1);
                m = m.substring(0, m.lastIndexOf('$') + 1).trim();
                // Empty or whitespace-only batches are skipped.
                if (!m.equals("")) {
                    // A batch may hold several '$'-ended replies, and one updater handles them
                    // all.
                    final MarketDataUpdater marketDataUpdater = new MarketDataUpdater
                            (client, m, marketWatch);
                    // on the event thread, which also draws and clears the lists and the grid
                    javax.swing.SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            marketDataUpdater.update();
                        }
                    });
                }

            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                System.out.println("exception in MarketDataReceiver1:" + m);
                // The flag is cleared before the 2 s wait and the socket close, so send stops
                // writing at once.
                connected = false;
                Thread.currentThread().sleep(2000);
                socket.close();
            } catch (Exception ex) {
            }
        }
    }
}
