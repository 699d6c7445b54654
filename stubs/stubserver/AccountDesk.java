/*
 * STAND-IN part: the account desk of the stand-in trading server. Cash balance and withdrawal
 * requests (H0, ~BALANCE, ~WITHDRAW, ~CWITHDRAW), the account statement (F0), client details
 * (~CLIENTINFO) and delivery marking of holdings (M0, M1, M2), all computed from State. Reply
 * formats are those of the table in tradeapp.ServerCommandHandler. A withdrawal request
 * ~WITHDRAW|code|amount|X(password)$ carries the XOR-hex password of the session's user.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;

final class AccountDesk {

    private AccountDesk() {}

    static void register(TradeServer server) {
        State state = server.state;
        server.on("H0", (s, f) -> s.send("~H0|" + available(state, f[1]) + "$"));
        server.on("BALANCE", (s, f) -> s.send("~BALANCE|" + available(state, f[1]) + "$"));
        server.on("WITHDRAW", (s, f) -> s.send("~WITHDRAW|"
                + withdraw(state, f[1], f[2], s.userId, f.length > 3 ? f[3] : "") + "$"));
        server.on("CWITHDRAW", (s, f) -> s.send("~CWITHDRAW|" + cancelAll(state, f[1]) + "$"));
        server.on("F0", (s, f) -> s.send(statement(state, f[1])));
        server.on("CLIENTINFO", (s, f) -> s.send(clientInfo(state, f[1])));
        server.on("M0", (s, f) -> s.send(deliveries(state, f[1])));
        server.on("M1", (s, f) -> s.send(mark(state, f, true)));
        server.on("M2", (s, f) -> s.send(mark(state, f, false)));
    }

    /** The cash balance less the open withdrawal requests; 0 for an unknown account. */
    static String available(State state, String code) {
        synchronized (state) {
            State.Account a = state.accounts.get(code);
            if (a == null) return OrderDesk.price(0);
            double v = a.balance;
            for (double w : a.withdrawals) v -= w;
            return OrderDesk.price(v);
        }
    }

    static String withdraw(State state, String code, String amount, String userId, String password) {
        synchronized (state) {
            State.User user = state.user(userId);
            if (user == null || !Crypto.encodeXorHex(user.password).equals(password)) return "Invalid Password";
            State.Account a = state.accounts.get(code);
            if (a == null) return "Invalid Account Code " + code;
            double v;
            try {
                v = Double.parseDouble(amount.trim());
            } catch (NumberFormatException e) {
                return "Invalid Amount " + amount;
            }
            if (!(v > 0)) return "Invalid Amount " + amount;
            if (v > Double.parseDouble(available(state, code))) {
                return "Request refused: amount " + OrderDesk.price(v) + " is more than the available balance";
            }
            a.withdrawals.add(v);
            return "Cash Withdrawal Request of " + OrderDesk.price(v) + " accepted";
        }
    }

    static String cancelAll(State state, String code) {
        synchronized (state) {
            State.Account a = state.accounts.get(code);
            if (a == null) return "Invalid Account Code " + code;
            int n = a.withdrawals.size();
            a.withdrawals.clear();
            return n + " Cash Withdrawal Request(s) cancelled";
        }
    }

    /**
     * One ~F0|date|particulars|debit|credit$ per entry: the account's ledger, then its trades of
     * the day, then its withdrawal requests.
     */
    static String statement(State state, String code) {
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
        StringBuilder out = new StringBuilder();
        synchronized (state) {
            State.Account a = state.accounts.get(code);
            if (a == null) return "";
            for (String entry : a.ledger) out.append("~F0|").append(entry).append('$');
            for (State.Trade t : state.trades) {
                double value = t.volume * t.price;
                String what = t.volume + " " + t.symbol + " @ " + OrderDesk.price(t.price);
                String date = day.format(new Date(t.time));
                if (code.equals(t.buyAccount)) {
                    out.append("~F0|").append(date).append("|Bought ").append(what).append('|')
                            .append(OrderDesk.price(value)).append("||$");
                }
                if (code.equals(t.sellAccount)) {
                    out.append("~F0|").append(date).append("|Sold ").append(what).append("||")
                            .append(OrderDesk.price(value)).append("$");
                }
            }
            String today = day.format(new Date());
            for (double w : a.withdrawals) {
                out.append("~F0|").append(today).append("|Cash withdrawal request|").append(OrderDesk.price(w))
                        .append("||$");
            }
        }
        return out.toString();
    }

    static String clientInfo(State state, String code) {
        synchronized (state) {
            State.Account a = state.accounts.get(code);
            if (a == null) return "~CLIENTINFO|" + code + "||||$";
            return "~CLIENTINFO|" + a.code + "|" + a.name + "|" + a.katsCode + "|" + a.address + "|"
                    + a.phone + "$";
        }
    }

    private static String row(String code, State.Holding h, String note) {
        return "~" + code + "|" + h.symbol + "|" + h.quantity + "|" + h.marked + "|" + note + "$";
    }

    static String deliveries(State state, String code) {
        StringBuilder out = new StringBuilder();
        synchronized (state) {
            State.Account a = state.accounts.get(code);
            if (a == null) return "";
            for (State.Holding h : a.holdings.values()) out.append(row("M0", h, ""));
        }
        return out.toString();
    }

    /**
     * M1 (mark) or M2 (deliver what was marked): the request holds records "Mn|code|SYM|qty|"
     * separated by '*'. Marking more than the holding less the marked quantity, or delivering more
     * than the marked quantity, is refused; every record is answered with its holding's row.
     */
    static String mark(State state, String[] fields, boolean marking) {
        String code = marking ? "M1" : "M2";
        StringBuilder out = new StringBuilder();
        synchronized (state) {
            for (String record : String.join("|", fields).split("\\*")) {
                String[] r = record.split("\\|");
                if (r.length < 4) continue;
                State.Account a = state.accounts.get(r[1]);
                State.Holding h = a == null ? null : a.holdings.get(r[2]);
                if (h == null) continue;
                int qty;
                try {
                    qty = Integer.parseInt(r[3]);
                } catch (NumberFormatException e) {
                    out.append(row(code, h, "Invalid quantity " + r[3]));
                    continue;
                }
                if (marking && qty > 0 && qty <= h.quantity - h.marked) {
                    h.marked += qty;
                    out.append(row(code, h, ""));
                } else if (!marking && qty > 0 && qty <= h.marked) {
                    h.marked -= qty;
                    h.quantity -= qty;
                    out.append(row(code, h, ""));
                } else {
                    out.append(row(code, h, marking ? "Marked Quantity is more than holding"
                            : "Delivery quantity is more than marked"));
                }
            }
        }
        return out.toString();
    }
}
