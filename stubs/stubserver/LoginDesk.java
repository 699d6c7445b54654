/*
 * STAND-IN part: the login desk of the stand-in trading server. It checks the login on 5008
 * against the users of State (version, id, password encoded as the client encodes it, locked
 * flag), answers the heartbeat, takes the market-data link's ~LOGIN on 5005, pushes EXG-STAT
 * computed from State's prices and indices to each logged-in session, and serves the update file
 * to a client of another version.
 */
package stubserver;

import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class LoginDesk {

    /** The client version the stand-in accepts. */
    static final String VERSION = "2.3.1";
    /** Milliseconds between EXG-STAT pushes. */
    static final long PUSH_INTERVAL = 1000;
    static final String[] INDICES = {"KSE100", "ALLSHR", "KSE30", "KMI30", "BKTi", "OGTi"};

    private LoginDesk() {}

    static void register(TradeServer server) {
        server.on("@@@", (session, f) -> login(server, session, f));
        // the market-data link's keep-alive (5005) gets no answer
        server.on("HB", (session, f) -> { if (session.port == 5008) session.send("~HB|$"); });
        server.on("LOGIN", (session, f) -> session.userId = f[1]);
        server.on("DOWNLOAD", (session, f) -> download(server, session, f));
    }

    /** ~@@@|enc(user|XORHEX(password)|version||)|$ */
    static void login(TradeServer server, TradeServer.Session session, String[] f) throws Exception {
        String[] p = Crypto.decrypt(f[1]).split("\\|", -1);
        State state = server.state;
        String refusal = null;
        State.User user;
        synchronized (state) {
            user = state.user(p[0]);
            if (!VERSION.equals(p[2])) {
                refusal = "~LOGINFAIL|Version Mismatch|$";
            } else if (user == null) {
                refusal = "~LOGINFAIL|Invalid ID|$";
            } else if (!Crypto.encodeXorHex(user.password).equals(p[1])) {
                refusal = "L4|$";
            } else if (user.locked) {
                refusal = "L2|$";
            }
        }
        if (refusal != null) {
            // the client reads until the link closes after a refusal
            synchronized (session) {
                session.out.write(refusal.getBytes("UTF-8"));
                session.out.flush();
            }
            session.close();
            return;
        }
        String accountName = user.id, pin = "";
        synchronized (state) {
            State.Account account = user.accountCode.isEmpty() ? null : state.accounts.get(user.accountCode);
            if (account != null) {
                accountName = account.name;
                pin = Crypto.encodeXorHex(account.pin);
            }
        }
        session.userId = user.id;
        // the server's date and time
        session.send("~LOGINSUCCESS|" + user.type + "|" + accountName + "|" + user.accountCode + "|" + role(user.type)
                + "|" + pin + "|" + new SimpleDateFormat("dd/MM/yyyy-HH:mm:ss").format(new Date()) + "|$");
        Thread push = new Thread(() -> {
            try {
                for (;;) {
                    Thread.sleep(PUSH_INTERVAL);
                    if (session.socket.isClosed()) break;
                    session.send(exchangeStatistics(state));
                }
            } catch (Exception e) {}
        }, "stub-exg-stat");
        push.setDaemon(true);
        push.start();
    }

    static String role(String type) {
        switch (type) {
            case "V": return "VIEWER";
            case "M": return "MARKET MAKER";
            case "N": return "BROKER";
            default: return "CLIENT";
        }
    }

    /**
     * EXG-STAT|volume;trades;advanced;declined; then per index name;advanced;declined;value;
     * previous;change;percent; where an index value is the mean last price of its symbols and
     * previous the mean previous close.
     */
    static String exchangeStatistics(State state) {
        synchronized (state) {
            long volume = 0;
            for (State.Trade t : state.trades) volume += t.volume;
            int[] all = moves(state, state.history.keySet());
            StringBuilder b = new StringBuilder("~EXG-STAT|");
            b.append(volume).append(';').append(state.trades.size()).append(';')
             .append(all[0]).append(';').append(all[1]).append(';');
            for (String index : INDICES) {
                List<String> symbols = state.indices.get(index);
                double value = 0, previous = 0;
                int[] m = {0, 0};
                if (symbols != null && !symbols.isEmpty()) {
                    for (String s : symbols) {
                        value += state.lastPrice(s);
                        previous += state.previousClose(s);
                    }
                    value /= symbols.size();
                    previous /= symbols.size();
                    m = moves(state, symbols);
                }
                double change = value - previous;
                double percent = previous == 0 ? 0 : change * 100 / previous;
                b.append(index).append(';').append(m[0]).append(';').append(m[1]).append(';')
                 .append(String.format(Locale.US, "%.2f;%.2f;%.2f;%.2f;", value, previous, change, percent));
            }
            return b.append('$').toString();
        }
    }

    /** Symbols whose last price is above and below their previous close. */
    private static int[] moves(State state, Iterable<String> symbols) {
        int[] m = {0, 0};
        for (String s : symbols) {
            double last = state.lastPrice(s), previous = state.previousClose(s);
            if (last > previous) m[0]++;
            if (last < previous) m[1]++;
        }
        return m;
    }

    /** ~DOWNLOAD|name|$ on the login port: the file's size (writeLong), then its bytes. */
    static void download(TradeServer server, TradeServer.Session session, String[] f) throws Exception {
        byte[] bytes = Files.readAllBytes(new File(server.state.dir, new File(f[1]).getName()).toPath());
        synchronized (session) {
            DataOutputStream out = new DataOutputStream(session.out);
            out.writeLong(bytes.length);
            out.write(bytes);
            out.flush();
        }
    }
}
