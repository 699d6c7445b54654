/*
 * STAND-IN part: the portfolio desk of the stand-in trading server. Answers ~HOLDING|code$ with
 * the account's session rows (~SESSION, one per symbol it traded or has open orders in today) and
 * its holding rows (~HOLDING, one per position, then the "TOTAL " row), computed from State:
 * today's trades and open orders, the holdings (start-of-day positions, as ChartDesk reads them)
 * and last prices. An unknown code gets no rows. Formats: the table in
 * tradeapp.ServerCommandHandler.
 */
package stubserver;

import java.util.LinkedHashSet;
import java.util.Set;

final class PortfolioDesk {

    private PortfolioDesk() {}

    static void register(TradeServer server) {
        State state = server.state;
        server.on("HOLDING", (s, f) -> {
            String reply = portfolio(state, f.length > 1 ? f[1].trim() : "");
            if (reply.length() > 0) s.send(reply);
        });
    }

    static String portfolio(State state, String code) {
        StringBuilder out = new StringBuilder();
        synchronized (state) {
            State.Account a = state.accounts.get(code);
            if (a == null) return "";
            Set<String> symbols = new LinkedHashSet<>();
            for (State.Trade t : state.trades) {
                if (code.equals(t.buyAccount) || code.equals(t.sellAccount)) symbols.add(t.symbol);
            }
            for (State.Order o : state.orders) {
                if (o.open && code.equals(o.account)) symbols.add(o.symbol);
            }
            for (String symbol : symbols) {
                double[] q = traded(state, code, symbol);
                int bought = (int) q[0], sold = (int) q[1];
                double bRate = bought == 0 ? 0 : q[2] / bought, sRate = sold == 0 ? 0 : q[3] / sold;
                int net = bought - sold;
                double last = state.lastPrice(symbol);
                double settled = Math.min(bought, sold) * (sRate - bRate);
                double unsettled = net > 0 ? net * (last - bRate) : net < 0 ? -net * (sRate - last) : 0;
                out.append("~SESSION|").append(symbol).append('|').append(bought).append('|')
                        .append(OrderDesk.price(bRate)).append('|').append(sold).append('|').append(OrderDesk.price(sRate))
                        .append('|').append(pending(state, code, symbol, true))
                        .append('|').append(pending(state, code, symbol, false)).append('|')
                        .append(OrderDesk.price(settled)).append('|').append(OrderDesk.price(unsettled)).append('$');
            }
            int totalQty = 0, totalSold = 0, totalPending = 0;
            double totalMargin = 0, totalValue = 0, totalUnreal = 0;
            for (State.Holding h : a.holdings.values()) {
                double[] q = traded(state, code, h.symbol);
                int sold = (int) q[1];
                double sRate = sold == 0 ? 0 : q[3] / sold;
                int pending = pending(state, code, h.symbol, false);
                double last = state.lastPrice(h.symbol);
                double value = h.quantity * last, margin = value * 0.7, unreal = h.quantity * (last - h.averagePrice);
                out.append("~HOLDING|").append(h.symbol).append('|').append(h.quantity).append('|')
                        .append(OrderDesk.price(h.averagePrice)).append('|').append(sold).append('|')
                        .append(OrderDesk.price(sRate)).append('|').append(pending).append('|').append(OrderDesk.price(margin))
                        .append('|').append(OrderDesk.price(value)).append('|').append(OrderDesk.price(unreal)).append('$');
                totalQty += h.quantity; totalSold += sold; totalPending += pending;
                totalMargin += margin; totalValue += value; totalUnreal += unreal;
            }
            if (!a.holdings.isEmpty()) {
                out.append("~HOLDING|TOTAL |").append(totalQty).append("|0.00|").append(totalSold).append("|0.00|")
                        .append(totalPending).append('|').append(OrderDesk.price(totalMargin)).append('|')
                        .append(OrderDesk.price(totalValue)).append('|').append(OrderDesk.price(totalUnreal)).append('$');
            }
        }
        return out.toString();
    }

    /** Quantities, then values, the account bought and sold of the symbol today. */
    private static double[] traded(State state, String code, String symbol) {
        double[] q = new double[4];
        for (State.Trade t : state.trades) {
            if (!t.symbol.equals(symbol)) continue;
            if (code.equals(t.buyAccount)) { q[0] += t.volume; q[2] += t.volume * t.price; }
            if (code.equals(t.sellAccount)) { q[1] += t.volume; q[3] += t.volume * t.price; }
        }
        return q;
    }

    /** The open volume of the account's buy (or sell) orders in the symbol. */
    private static int pending(State state, String code, String symbol, boolean buy) {
        int n = 0;
        for (State.Order o : state.orders) {
            if (o.open && code.equals(o.account) && symbol.equals(o.symbol) && OrderDesk.buys(o.side) == buy) n += o.volume;
        }
        return n;
    }
}
