/*
 * STAND-IN part: the order desk of the stand-in trading server. Takes new orders (~ORDER plain,
 * ~EODR with the DESede record: D new, F cancel, G change), checks account, PIN, volume and
 * price, keeps each order in State.orders (the book of its symbol and market), matches crossing
 * buy and sell orders by price, then time, into State.trades at the resting order's price, and
 * answers with confirmations or refusals; answers ~OUTSTANDING with the user's open orders and
 * ~CLIENTLIST with the clients the user may see. Holdings and balances stay the start-of-day
 * figures: the other desks add the trades of the day to them. Reply formats: the table in
 * tradeapp.ServerCommandHandler.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class OrderDesk {

    private OrderDesk() {}

    private static final String[][] SIDES = {{"1Y", "BUY"}, {"2Y", "SELL"}, {"GY", "LBUY"}, {"5N", "SHORT"}};

    static void register(TradeServer server) {
        server.on("ORDER", (s, f) -> place(server, s, "ORDER", f));
        server.on("EODR", (s, f) -> {
            // the record, shifted by one so that its fields stand where ~ORDER has them
            String[] r = Crypto.decrypt(f[1]).split("\\|", -1);
            String[] g = new String[r.length + 1];
            g[0] = "EODR";
            System.arraycopy(r, 0, g, 1, r.length);
            if ("D".equals(g[2])) place(server, s, "EODR", g);
            else if ("F".equals(g[2]) || "G".equals(g[2])) cancelOrChange(server, s, g);
        });
        server.on("OUTSTANDING", (s, f) -> outstanding(server, s, s.userId));
        server.on("CLIENTLIST", (s, f) -> clients(server, s, s.userId));
    }

    private static String side(String s) {
        for (String[] p : SIDES) {
            if (p[0].equalsIgnoreCase(s) || p[1].equalsIgnoreCase(s)) return p[1];
        }
        return null;
    }

    static boolean buys(String side) {
        return "BUY".equals(side) || "LBUY".equals(side);
    }

    static String price(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** ~CODE|status|orderId|side|market|symbol|volume|price|account|reference|tag|message$ */
    private static String reply(String code, String status, State.Order o, String message) {
        return "~" + code + "|" + status + "|" + o.id + "|" + o.side + "|" + o.market + "|" + o.symbol + "|" + o.volume + "|"
                + price(o.price) + "|" + o.account + "|" + o.reference + "|" + o.tag + "|" + message + "|$";
    }

    private static String refusal(String code, String side, String market, String symbol, String volume, String price,
            String account, String reference, String tag, String message) {
        return "~" + code + "|R||" + side + "|" + market + "|" + symbol + "|" + volume + "|" + price + "|" + account + "|"
                + reference + "|" + tag + "|" + message + "|$";
    }

    /** The account by its code or its KATS code. */
    private static State.Account account(State state, String code) {
        State.Account a = state.accounts.get(code);
        if (a != null) return a;
        for (State.Account b : state.accounts.values()) {
            if (b.katsCode.equalsIgnoreCase(code)) return b;
        }
        return null;
    }

    /** A client trades only its own account, a broker or market maker only accounts not of type C. */
    private static boolean mayTrade(State.User u, State.Account a) {
        if (u == null) return false;
        if ("C".equals(u.type)) return a.code.equals(u.accountCode);
        return ("N".equals(u.type) || "M".equals(u.type)) && !"C".equals(a.type);
    }

    static void place(TradeServer server, TradeServer.Session s, String code, String[] f) {
        String userId = s.userId;
        String side = side(f[3]), market = f[4], volume = f[5].trim(), symbol = f[6].trim().toUpperCase();
        String priceText = f[7].trim(), accountCode = f[8].trim().toUpperCase(), pin = f[9], tag = f[10];
        String reference = f[11].trim().length() == 0 ? "-" : f[11].trim(), type = f[13];
        State state = server.state;
        List<String[]> notices = new ArrayList<>();
        synchronized (state) {
            State.Account a = account(state, accountCode);
            String message = null;
            int v = 0;
            double p = 0;
            try {
                v = Integer.parseInt(volume);
            } catch (Exception e) {}
            try {
                p = "MARKET".equalsIgnoreCase(type) ? 0 : Double.parseDouble(priceText);
            } catch (Exception e) {}
            if (side == null) message = "Invalid order side.";
            else if (a == null) message = "Invalid Kats or Account #.";
            else if (!mayTrade(state.user(userId), a)) message = "Dont have rights to place order for this Client.";
            else if (!a.pin.equals(pin)) message = "Invalid PIN.";
            else if (v <= 0) message = "Invalid Volume.";
            else if (symbol.length() == 0) message = "Invalid Symbol.";
            else if (p <= 0 && !"MARKET".equalsIgnoreCase(type)) message = "Invalid Price.";
            if (message != null) {
                s.send(refusal(code, side == null ? f[3] : side, market, symbol, volume, priceText, accountCode, reference, tag, message));
                return;
            }
            State.Order o = new State.Order();
            o.id = state.nextOrderId++;
            o.userId = userId;
            o.account = a.code;
            o.side = side;
            o.symbol = symbol;
            o.market = market;
            o.type = type;
            o.volume = v;
            o.price = p;
            o.reference = reference;
            o.tag = tag;
            o.time = System.currentTimeMillis();
            state.orders.add(o);
            notices.add(new String[] {userId, reply(code, "O", o, "Order accepted.")});
            match(state, o, notices);
            if (o.open && "MARKET".equalsIgnoreCase(type)) {
                // a market order does not rest in the book
                o.open = false;
                notices.add(new String[] {userId, reply("ORDER", "X", o, "Market order: no more orders to match, rest cancelled.")});
            }
        }
        send(server, s, userId, notices);
    }

    /** Matches the order against the other side of its book while they cross. */
    static void match(State state, State.Order o, List<String[]> notices) {
        boolean buy = buys(o.side);
        boolean market = "MARKET".equalsIgnoreCase(o.type);
        while (o.open && o.volume > 0) {
            State.Order best = null;
            for (State.Order r : state.orders) {
                if (r == o || !r.open || r.volume <= 0 || buys(r.side) == buy || !r.symbol.equals(o.symbol)
                        || !r.market.equals(o.market)) continue;
                if (!market && (buy ? r.price > o.price : r.price < o.price)) continue;
                if (best == null || (buy ? r.price < best.price : r.price > best.price)
                        || (r.price == best.price && (r.time < best.time || (r.time == best.time && r.id < best.id)))) {
                    best = r;
                }
            }
            if (best == null) break;
            int volume = Math.min(o.volume, best.volume);
            State.Trade t = new State.Trade();
            t.symbol = o.symbol;
            t.market = o.market;
            t.buyAccount = buy ? o.account : best.account;
            t.sellAccount = buy ? best.account : o.account;
            t.buyOrder = buy ? o.id : best.id;
            t.sellOrder = buy ? best.id : o.id;
            t.volume = volume;
            t.price = best.price;
            t.time = System.currentTimeMillis();
            state.trades.add(t);
            String traded = "Traded " + volume + " " + o.symbol + " @ " + price(t.price) + ".";
            for (State.Order x : new State.Order[] {best, o}) {
                x.volume -= volume;
                if (x.volume == 0) x.open = false;
                notices.add(new String[] {x.userId, reply("ORDER", x.open ? "O" : "E", x, traded)});
            }
        }
    }

    static void cancelOrChange(TradeServer server, TradeServer.Session s, String[] g) {
        String userId = s.userId;
        boolean change = "G".equals(g[2]);
        String side = side(g[3]), symbol = g[5].trim().toUpperCase(), market = g[14], reference = g[8];
        State state = server.state;
        List<String[]> notices = new ArrayList<>();
        synchronized (state) {
            State.Account a = account(state, g[4].trim().toUpperCase());
            double p = -1;
            int v = -1;
            try {
                p = Double.parseDouble(g[7].trim());
                v = Integer.parseInt(g[6].trim());
            } catch (Exception e) {}
            State.Order found = null;
            for (State.Order o : state.orders) {
                if (o.open && o.userId.equalsIgnoreCase(userId) && a != null && o.account.equals(a.code)
                        && o.side.equals(side) && o.symbol.equals(symbol) && o.market.equals(market) && o.volume == v
                        && o.reference.equals(reference) && (change || Math.abs(o.price - p) < 0.005)) {
                    found = o;
                    break;
                }
            }
            if (found == null) {
                s.send(refusal("EODR", side == null ? g[3] : side, market, symbol, g[6], g[7], g[4], reference, g[15],
                        "No such open order."));
                return;
            }
            if (!change) {
                found.open = false;
                notices.add(new String[] {userId, reply("EODR", "X", found, "Order cancelled.")});
            } else if (p <= 0) {
                s.send(reply("EODR", "R", found, "Invalid Price."));
                return;
            } else {
                found.price = p;
                found.type = "LIMIT";
                found.time = System.currentTimeMillis();
                notices.add(new String[] {userId, reply("EODR", "O", found, "Order changed.")});
                match(state, found, notices);
            }
        }
        send(server, s, userId, notices);
    }

    /** One ~OUTSTANDING|orderId|side|market|symbol|volume|price|account|reference|tag$ per open order. */
    static void outstanding(TradeServer server, TradeServer.Session s, String userId) {
        StringBuilder out = new StringBuilder();
        synchronized (server.state) {
            for (State.Order o : server.state.orders) {
                if (!o.open || !o.userId.equalsIgnoreCase(userId)) continue;
                out.append("~OUTSTANDING|").append(o.id).append('|').append(o.side).append('|').append(o.market).append('|')
                        .append(o.symbol).append('|').append(o.volume).append('|').append(price(o.price)).append('|')
                        .append(o.account).append('|').append(o.reference).append('|').append(o.tag).append("|$");
            }
        }
        if (out.length() > 0) s.send(out.toString());
    }

    /** One ~CLIENTLIST|code|name|katsCode|Y or N (may place orders)$ per account the user sees. */
    static void clients(TradeServer server, TradeServer.Session s, String userId) {
        StringBuilder out = new StringBuilder();
        synchronized (server.state) {
            State.User u = server.state.user(userId);
            for (State.Account a : server.state.accounts.values()) {
                if (u == null || "V".equals(u.type) || ("C".equals(u.type) && !a.code.equals(u.accountCode))) continue;
                out.append("~CLIENTLIST|").append(a.code).append('|').append(a.name).append('|').append(a.katsCode)
                        .append('|').append(mayTrade(u, a) ? "Y" : "N").append("|$");
            }
        }
        if (out.length() > 0) s.send(out.toString());
    }

    /** Each notice to its user's sessions on the login link; the requester's go to its own session. */
    private static void send(TradeServer server, TradeServer.Session s, String userId, List<String[]> notices) {
        for (String[] n : notices) {
            if (n[0].equalsIgnoreCase(userId)) {
                s.send(n[1]);
            } else {
                for (TradeServer.Session other : server.sessionsOf(n[0], 5008)) other.send(n[1]);
            }
        }
    }
}
