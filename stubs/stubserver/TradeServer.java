/*
 * STAND-IN: a small working replacement for the broker's trading server, for runs and tests on
 * this machine. It is not the broker's server. It listens on loopback where the client connects
 * (5004 probe, 5008 login link, 5005 market-data link), reads both transports of the client
 * (raw UTF-8 "~CODE|...$" and writeUTF of the DESede/Base64 encoded "CODE|..." text) and hands
 * each request to the desk that registered its code. Replies are raw UTF-8 "~CODE|...$", the
 * codes and fields of the table in tradeapp.ServerCommandHandler.
 */
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TradeServer {

    /** One request handler: the session that sent it and the request split on '|' (empty fields kept). */
    public interface Handler {
        void handle(Session session, String[] fields) throws Exception;
    }

    /** One client connection. */
    public static final class Session {
        final Socket socket;
        final OutputStream out;
        final int port;
        String userId;

        Session(Socket socket, int port) throws Exception {
            this.socket = socket;
            this.out = socket.getOutputStream();
            this.port = port;
        }

        /** Sends one raw reply; "~" and "$" are added when missing. */
        public synchronized void send(String reply) {
            try {
                if (!reply.startsWith("~")) reply = "~" + reply;
                if (!reply.endsWith("$")) reply = reply + "$";
                out.write(reply.getBytes("UTF-8"));
                out.flush();
            } catch (Exception e) {
                close();
            }
        }

        void close() {
            try { socket.close(); } catch (Exception e) {}
        }
    }

    public static final String CIPHER_KEY = "12345678912345678912345678912345";

    final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    final List<Session> sessions = new ArrayList<>();
    final List<ServerSocket> listeners = new ArrayList<>();
    final List<Thread> acceptors = new ArrayList<>();
    final State state;

    public TradeServer(File dataDir) throws Exception {
        this.state = State.load(dataDir);
    }

    public void on(String code, Handler handler) {
        handlers.put(code, handler);
    }

    /** The sessions of the logged-in user on the given port. */
    public synchronized List<Session> sessionsOf(String userId, int port) {
        List<Session> found = new ArrayList<>();
        for (Session s : sessions) {
            if (userId.equals(s.userId) && s.port == port) found.add(s);
        }
        return found;
    }

    public void start(String host, int... ports) throws Exception {
        for (int port : ports) {
            ServerSocket ss = new ServerSocket();
            ss.setReuseAddress(true);
            ss.bind(new java.net.InetSocketAddress(InetAddress.getByName(host), port), 50);
            listeners.add(ss);
            Thread t = new Thread(() -> accept(ss, port), "stub-accept-" + port);
            t.setDaemon(true);
            t.start();
            acceptors.add(t);
        }
    }

    public void stop() {
        for (ServerSocket ss : listeners) {
            try { ss.close(); } catch (Exception e) {}
        }
        // a listener blocked in accept is released only when its thread leaves accept
        for (Thread t : acceptors) {
            try { t.join(2000); } catch (Exception e) {}
        }
        synchronized (this) {
            for (Session s : sessions) s.close();
            sessions.clear();
        }
    }

    private void accept(ServerSocket ss, int port) {
        while (!ss.isClosed()) {
            try {
                Socket socket = ss.accept();
                Session session = new Session(socket, port);
                synchronized (this) { sessions.add(session); }
                Thread t = new Thread(() -> serve(session), "stub-session-" + port);
                t.setDaemon(true);
                t.start();
            } catch (Exception e) {}
        }
    }

    private void serve(Session session) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(session.socket.getInputStream()));
            for (;;) {
                int b = in.read();
                if (b < 0) break;
                if (b == ' ') continue; // WithdrawalRequestFrame.submit ends its ~BALANCE with "$ "
                String request;
                if (b == '~') {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    int c;
                    while ((c = in.read()) >= 0 && c != '$') buf.write(c);
                    if (c < 0) break;
                    request = buf.toString("UTF-8");
                } else {
                    int length = (b << 8) | in.readUnsignedByte();
                    byte[] bytes = new byte[length];
                    in.readFully(bytes);
                    request = new String(bytes, "UTF-8");
                    // F|SYM|block|reversal comes by writeUTF without the encoding (PointsAndFiguresFrame)
                    try { request = Crypto.decrypt(request); } catch (Exception plain) {}
                }
                dispatch(session, request);
            }
        } catch (Exception e) {
        } finally {
            session.close();
            synchronized (this) { sessions.remove(session); }
        }
    }

    void dispatch(Session session, String request) {
        String[] fields = request.split("\\|", -1);
        Handler handler = handlers.get(fields[0]);
        if (handler == null) return;
        try {
            handler.handle(session, fields);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) throws Exception {
        TradeServer server = new TradeServer(new File(args.length > 0 ? args[0] : "stubs/data"));
        Desks.registerAll(server);
        server.start(System.getProperty("stub.host", "127.0.0.1"), 5004, 5008, 5005);
        System.out.println("stand-in trading server listening on " + System.getProperty("stub.host", "127.0.0.1") + ":5004, 5008, 5005");
        Thread.currentThread().join();
    }
}
