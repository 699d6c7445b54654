/*
 * STAND-IN part: the chart desk of the stand-in trading server. The price history of a symbol
 * (~HGRAPH: the daily bars of State.history plus a bar of today's trades), its points-and-figures
 * series (F on the market-data link, from the closes with the block size and reversal asked) and
 * the trade & margin equation of the user's accounts (~MARGINEQ, from balances, holdings, open
 * orders and today's trades), all computed from State. Reply formats are those of the table in
 * tradeapp.ServerCommandHandler.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class ChartDesk {

    private ChartDesk() {}

    static void register(TradeServer server) {
        State state = server.state;
        server.on("HGRAPH", (s, f) -> s.send(history(state, f[1].trim().toUpperCase())));
        server.on("F", (s, f) -> s.send("~F|" + f[1] + "|" + f[2] + "|" + f[3] + "|"
                + figures(state, f[1].trim().toUpperCase(), Double.parseDouble(f[2]), Integer.parseInt(f[3])) + "$"));
        server.on("MARGINEQ", (s, f) -> s.send(equation(state, s.userId)));
    }

    /** The daily bars of a symbol, oldest first, with today's trades as a last bar when there are any. */
    static List<State.Bar> bars(State state, String symbol) {
        synchronized (state) {
            List<State.Bar> bars = new ArrayList<>();
            if (state.history.containsKey(symbol)) bars.addAll(state.history.get(symbol));
            State.Bar today = null;
            for (State.Trade t : state.trades) {
                if (!t.symbol.equals(symbol)) continue;
                if (today == null) {
                    today = new State.Bar();
                    today.date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
                    today.open = today.high = today.low = t.price;
                }
                today.high = Math.max(today.high, t.price);
                today.low = Math.min(today.low, t.price);
                today.close = t.price;
                today.volume += t.volume;
            }
            if (today != null) bars.add(today);
            return bars;
        }
    }

    /** ~HGRAPH|SYM|bars|firstDate|lastDate|lastClose|date|high|low|open|close|volume|...$ */
    static String history(State state, String symbol) {
        List<State.Bar> bars = bars(state, symbol);
        StringBuilder r = new StringBuilder("~HGRAPH|").append(symbol).append('|').append(bars.size());
        r.append('|').append(bars.isEmpty() ? "" : bars.get(0).date);
        r.append('|').append(bars.isEmpty() ? "" : bars.get(bars.size() - 1).date);
        r.append('|').append(OrderDesk.price(bars.isEmpty() ? 0 : bars.get(bars.size() - 1).close));
        for (State.Bar b : bars) {
            r.append('|').append(b.date).append('|').append(OrderDesk.price(b.high)).append('|').append(OrderDesk.price(b.low))
                    .append('|').append(OrderDesk.price(b.open)).append('|').append(OrderDesk.price(b.close)).append('|').append(b.volume);
        }
        return r.append('$').toString();
    }

    /**
     * The points-and-figures series of the closes: '1' for each box the price rises (X), '0' for
     * each box it falls (O). A box is a multiple of the block size; a column turns only when the
     * price moves back at least `reversal` boxes.
     */
    static String figures(State state, String symbol, double block, int reversal) {
        StringBuilder series = new StringBuilder();
        int last = 0, direction = 0;
        boolean first = true;
        for (State.Bar b : bars(state, symbol)) {
            int box = (int) Math.floor(b.close / block);
            if (first) {
                last = box;
                first = false;
                continue;
            }
            if (box > last && (direction >= 0 || box - last >= reversal)) {
                for (int i = last; i < box; i++) series.append('1');
                direction = 1;
                last = box;
            } else if (box < last && (direction <= 0 || last - box >= reversal)) {
                for (int i = box; i < last; i++) series.append('0');
                direction = -1;
                last = box;
            }
        }
        return series.toString();
    }

    /**
     * One ~MARGINEQ record per account of the user (all accounts for a user without one), 18
     * fields: code, balance, today's net trade cash, 0, ready exposure, future exposure, ready
     * collateral (70% of the securities), future collateral (50%), securities at the last price,
     * pending ready sales, pending future sales, ready IM (25% of its exposure), future IM (15%),
     * 0, 0, 0, ready trade limit, future trade limit.
     */
    static String equation(State state, String userId) {
        synchronized (state) {
            State.User user = state.user(userId);
            StringBuilder r = new StringBuilder();
            for (State.Account a : state.accounts.values()) {
                if (user != null && user.accountCode != null && user.accountCode.length() > 0
                        && !user.accountCode.equals(a.code)) continue;
                double cash = 0, readyExposure = 0, futureExposure = 0, readySales = 0, futureSales = 0, securities = 0;
                for (State.Trade t : state.trades) {
                    if (a.code.equals(t.sellAccount)) cash += t.volume * t.price;
                    if (a.code.equals(t.buyAccount)) cash -= t.volume * t.price;
                }
                for (State.Order o : state.orders) {
                    if (!o.open || !a.code.equals(o.account)) continue;
                    double value = o.volume * o.price;
                    boolean future = "FUT".equals(o.market);
                    if (OrderDesk.buys(o.side)) {
                        if (future) futureExposure += value; else readyExposure += value;
                    } else {
                        if (future) futureSales += value; else readySales += value;
                    }
                }
                for (State.Holding h : a.holdings.values()) securities += h.quantity * state.lastPrice(h.symbol);
                double readyCollateral = securities * 0.7, futureCollateral = securities * 0.5;
                double readyLimit = a.balance + cash + readyCollateral + readySales - readyExposure;
                double futureLimit = a.balance + cash + futureCollateral + futureSales - futureExposure;
                r.append("~MARGINEQ|").append(a.code).append('|').append(OrderDesk.price(a.balance)).append('|').append(OrderDesk.price(cash))
                        .append("|0|").append(OrderDesk.price(readyExposure)).append('|').append(OrderDesk.price(futureExposure))
                        .append('|').append(OrderDesk.price(readyCollateral)).append('|').append(OrderDesk.price(futureCollateral))
                        .append('|').append(OrderDesk.price(securities)).append('|').append(OrderDesk.price(readySales))
                        .append('|').append(OrderDesk.price(futureSales)).append('|').append(OrderDesk.price(readyExposure * 0.25))
                        .append('|').append(OrderDesk.price(futureExposure * 0.15)).append("|0|0|0|")
                        .append(OrderDesk.price(readyLimit)).append('|').append(OrderDesk.price(futureLimit)).append('$');
            }
            return r.toString();
        }
    }
}
