/*
 * STAND-IN part: the market-data desk of the stand-in trading server, on the market-data link
 * (5005) of the client's DataLoader. Everything is computed from State:
 *   ~ONESYMBOLREQ|SYM|MKT$      watch SYM in MKT: ~HFEED|SYM;MKT;VOLUME;BID;ASK;LAST;CHANGE|*$ at
 *                               once and again whenever it changes (volume and last from the day's
 *                               trades, else the previous close; bid/ask the best open orders;
 *                               change = last - previous close)
 *   ~SYMBOLS|INDEX|idx$         ~SYMBOLS|INDEX|idx|SYM|SYM|...$ (the index's symbols)
 *   ~SYMBOLS|ALL|$              ~SYMBOLS|ALL||SYM|SYM|...$ (every symbol)
 *   ~SYMBOLDATA|$               ~SYMBOLDATA|SYM|SYM|...|*$ (every symbol)
 * (The link's ~LOGIN and the EXG-STAT pushes are LoginDesk's.)
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class MarketDesk {

    /** The watched quotes of each session: "SYM|MKT" and the record last sent for it. */
    private final Map<TradeServer.Session, Map<String, String>> watched = new LinkedHashMap<>();
    private final State state;
    private Thread watcher;

    private MarketDesk(State state) {
        this.state = state;
    }

    static void register(TradeServer server) {
        MarketDesk desk = new MarketDesk(server.state);
        server.on("ONESYMBOLREQ", desk::watch);
        server.on("SYMBOLS", desk::symbols);
        server.on("SYMBOLDATA", desk::symbolData);
    }

    private void watch(TradeServer.Session session, String[] f) {
        synchronized (this) {
            watched.computeIfAbsent(session, s -> new LinkedHashMap<>())
                    .put(f[1].trim().toUpperCase() + "|" + f[2].trim().toUpperCase(), "");
            if (watcher == null) {
                watcher = new Thread(this::follow, "stub-market");
                watcher.setDaemon(true);
                watcher.start();
            }
        }
        push();
    }

    /** Sends each watched quote that differs from the one last sent to its session. */
    private void push() {
        List<TradeServer.Session> sessions;
        synchronized (this) {
            sessions = new ArrayList<>(watched.keySet());
        }
        for (TradeServer.Session s : sessions) {
            synchronized (this) {
                if (s.socket.isClosed()) {
                    watched.remove(s);
                    continue;
                }
                for (Map.Entry<String, String> w : watched.get(s).entrySet()) {
                    String[] key = w.getKey().split("\\|");
                    String record = quote(key[0], key[1]);
                    if (record.equals(w.getValue())) continue;
                    w.setValue(record);
                    s.send("~HFEED|" + record + "|*$");
                }
            }
        }
    }

    /** Follows the watched quotes: a change of orders or trades is pushed within 0.5 s. */
    private void follow() {
        for (;;) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            push();
            synchronized (this) {
                if (watched.isEmpty()) {
                    watcher = null;
                    return;
                }
            }
        }
    }

    /** SYM;MKT;VOLUME;BID;ASK;LAST;CHANGE; a side without open orders has a blank price. */
    String quote(String symbol, String market) {
        synchronized (state) {
            long volume = 0;
            double last = state.previousClose(symbol);
            for (State.Trade t : state.trades) {
                if (!t.symbol.equalsIgnoreCase(symbol) || !t.market.equalsIgnoreCase(market)) continue;
                volume += t.volume;
                last = t.price;
            }
            double bid = 0, ask = 0;
            for (State.Order o : state.orders) {
                if (!o.open || o.volume <= 0 || !o.symbol.equalsIgnoreCase(symbol) || !o.market.equalsIgnoreCase(market)) {
                    continue;
                }
                if (o.side.toUpperCase().contains("BUY")) {
                    if (o.price > bid) bid = o.price;
                } else if (ask == 0 || o.price < ask) {
                    ask = o.price;
                }
            }
            double change = last == 0 ? 0 : last - state.previousClose(symbol);
            return symbol + ";" + market + ";" + volume + ";" + (bid == 0 ? "" : OrderDesk.price(bid)) + ";"
                    + (ask == 0 ? "" : OrderDesk.price(ask)) + ";" + OrderDesk.price(last) + ";" + OrderDesk.price(change);
        }
    }

    private void symbols(TradeServer.Session session, String[] f) {
        String mode = f.length > 1 ? f[1].trim().toUpperCase() : "";
        String index = f.length > 2 ? f[2].trim() : "";
        StringBuilder reply = new StringBuilder("~SYMBOLS|" + mode + "|" + index);
        synchronized (state) {
            List<String> list = mode.equals("INDEX") ? state.indices.get(index) : new ArrayList<>(allSymbols());
            if (list != null) {
                for (String symbol : list) reply.append('|').append(symbol);
            }
        }
        session.send(reply.append('$').toString());
    }

    private void symbolData(TradeServer.Session session, String[] f) {
        StringBuilder reply = new StringBuilder("~SYMBOLDATA");
        synchronized (state) {
            for (String symbol : allSymbols()) reply.append('|').append(symbol);
        }
        session.send(reply.append("|*$").toString());
    }

    /** Every symbol the state knows: of the price history, the indices and the orders. */
    private TreeSet<String> allSymbols() {
        TreeSet<String> all = new TreeSet<>(state.history.keySet());
        for (List<String> members : state.indices.values()) all.addAll(members);
        for (State.Order o : state.orders) all.add(o.symbol.toUpperCase());
        return all;
    }
}
