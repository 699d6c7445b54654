/*
 * STAND-IN part: the Market By Order desk of the stand-in trading server. On the market-data link
 * (5005) "~ONESYMBOLREQMBO|SYM|MKT|MBO$" opens the book of SYM in MKT for that session and
 * "~ONESYMBOLREQMBO|SYM|MBO$" stops it. The reply, computed from the open orders and trades in
 * State, is sent at once and again whenever it changes while the book is open:
 *   ~ONESYMBOLREQMBO|SYM|MKT|buy rows|sell rows|last trade|upper lock|lower lock$
 * rows: the best 10 price levels, "price,volume,key" joined by '*', buy from the highest price,
 * sell from the lowest; key is the id of the requesting user's own oldest order at that level,
 * else "-". The locks are the previous close plus and minus 5%.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class MboDesk {

    static final String CODE = "ONESYMBOLREQMBO";
    static final double LOCK = 0.05;

    /** The open book of each session: {symbol, market}, and the reply last sent for it. */
    private final Map<TradeServer.Session, String[]> open = new LinkedHashMap<>();
    private final Map<TradeServer.Session, String> sent = new LinkedHashMap<>();
    private final State state;
    private Thread watcher;

    private MboDesk(State state) {
        this.state = state;
    }

    static void register(TradeServer server) {
        MboDesk desk = new MboDesk(server.state);
        server.on(CODE, desk::request);
    }

    private void request(TradeServer.Session session, String[] f) {
        synchronized (this) {
            if (f.length >= 4) {
                open.put(session, new String[] {f[1].trim().toUpperCase(), f[2].trim().toUpperCase()});
                sent.remove(session);
                if (watcher == null) {
                    watcher = new Thread(this::watch, "stub-mbo");
                    watcher.setDaemon(true);
                    watcher.start();
                }
            } else {
                String[] book = open.get(session);
                if (book != null && book[0].equalsIgnoreCase(f[1].trim())) {
                    open.remove(session);
                    sent.remove(session);
                }
                return;
            }
        }
        push();
    }

    /** Sends each open book whose reply differs from the one last sent to its session. */
    private void push() {
        List<TradeServer.Session> sessions;
        synchronized (this) {
            sessions = new ArrayList<>(open.keySet());
        }
        for (TradeServer.Session s : sessions) {
            synchronized (this) {
                String[] book = open.get(s);
                if (book == null) continue;
                if (s.socket.isClosed()) {
                    open.remove(s);
                    sent.remove(s);
                    continue;
                }
                String reply = reply(book[0], book[1], s.userId);
                if (reply.equals(sent.get(s))) continue;
                sent.put(s, reply);
                s.send(reply);
            }
        }
    }

    /** Follows the book while any is open: a change of orders or trades is pushed within 0.2 s. */
    private void watch() {
        for (;;) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
            push();
            synchronized (this) {
                if (open.isEmpty()) {
                    watcher = null;
                    return;
                }
            }
        }
    }

    String reply(String symbol, String market, String userId) {
        synchronized (state) {
            double close = state.previousClose(symbol);
            return "~" + CODE + "|" + symbol + "|" + market + "|" + levels(symbol, market, userId, true) + "|"
                    + levels(symbol, market, userId, false) + "|" + OrderDesk.price(state.lastPrice(symbol)) + "|"
                    + OrderDesk.price(close * (1 + LOCK)) + "|" + OrderDesk.price(close * (1 - LOCK)) + "$";
        }
    }

    /** The best 10 price levels of one side of the book, with the user's own order key. */
    private String levels(String symbol, String market, String userId, boolean buy) {
        TreeMap<Double, long[]> levels = new TreeMap<>();
        Map<Double, String> keys = new TreeMap<>();
        for (State.Order o : state.orders) {
            if (!o.open || o.volume <= 0 || !o.symbol.equalsIgnoreCase(symbol) || !o.market.equalsIgnoreCase(market)
                    || OrderDesk.buys(o.side) != buy) continue;
            levels.computeIfAbsent(o.price, p -> new long[1])[0] += o.volume;
            if (userId != null && userId.equalsIgnoreCase(o.userId) && !keys.containsKey(o.price)) {
                keys.put(o.price, String.valueOf(o.id));
            }
        }
        StringBuilder rows = new StringBuilder();
        int n = 0;
        for (Map.Entry<Double, long[]> level : (buy ? levels.descendingMap() : levels).entrySet()) {
            if (n++ == 10) break;
            if (rows.length() > 0) rows.append('*');
            String key = keys.get(level.getKey());
            rows.append(OrderDesk.price(level.getKey())).append(',').append(level.getValue()[0]).append(',')
                    .append(key == null ? "-" : key);
        }
        return rows.toString();
    }
}
