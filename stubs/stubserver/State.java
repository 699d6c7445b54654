/*
 * STAND-IN part: the state of the stand-in trading server, loaded from the files in stubs/data
 * and changed only by the requests it serves. Every reply is computed from it.
 *
 *   users.txt     id|password|type|locked|accountCode      (type V, M, N or C; locked Y or N)
 *   accounts.txt  code|name|type|pin|balance|katsCode|address|phone
 *   holdings.txt  accountCode|symbol|quantity|averagePrice
 *   prices.txt    symbol|date(dd-MM-yyyy)|open|high|low|close|volume   (daily history, oldest first)
 *   indices.txt   index|symbol|symbol|...
 *   ledger.txt    accountCode|date(dd/MM/yyyy)|particulars|debit|credit  (past statement entries)
 *   Vtrade.jar    the update file served to a client of another version (LoginDesk)
 */
package stubserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class State {

    static final class User {
        String id, password, type, accountCode;
        boolean locked;
    }

    static final class Account {
        String code, name, type, pin, katsCode, address, phone;
        double balance;
        final Map<String, Holding> holdings = new LinkedHashMap<>();
        final List<String> ledger = new ArrayList<>();
        final List<Double> withdrawals = new ArrayList<>();
    }

    static final class Holding {
        String symbol;
        int quantity, marked;
        double averagePrice;
    }

    static final class Order {
        long id;
        String userId, account, side, symbol, market, type, reference = "-", tag = "";
        int volume;
        double price;
        long time;
        boolean open = true;
    }

    static final class Trade {
        String symbol, market, buyAccount, sellAccount;
        long buyOrder, sellOrder;
        int volume;
        double price;
        long time;
    }

    static final class Bar {
        String date;
        double open, high, low, close;
        long volume;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    final Map<String, List<Bar>> history = new LinkedHashMap<>();
    final Map<String, List<String>> indices = new LinkedHashMap<>();
    long nextOrderId = 1;
    File dir;

    static State load(File dir) throws Exception {
        State s = new State();
        s.dir = dir;
        for (String[] f : rows(new File(dir, "users.txt"))) {
            User u = new User();
            u.id = f[0]; u.password = f[1]; u.type = f[2]; u.locked = "Y".equals(f[3]); u.accountCode = f[4];
            s.users.put(u.id.toUpperCase(), u);
        }
        for (String[] f : rows(new File(dir, "accounts.txt"))) {
            Account a = new Account();
            a.code = f[0]; a.name = f[1]; a.type = f[2]; a.pin = f[3]; a.balance = Double.parseDouble(f[4]);
            a.katsCode = f[5]; a.address = f[6]; a.phone = f[7];
            s.accounts.put(a.code, a);
        }
        for (String[] f : rows(new File(dir, "holdings.txt"))) {
            Holding h = new Holding();
            h.symbol = f[1]; h.quantity = Integer.parseInt(f[2]); h.averagePrice = Double.parseDouble(f[3]);
            s.accounts.get(f[0]).holdings.put(h.symbol, h);
        }
        for (String[] f : rows(new File(dir, "prices.txt"))) {
            Bar b = new Bar();
            b.date = f[1]; b.open = Double.parseDouble(f[2]); b.high = Double.parseDouble(f[3]);
            b.low = Double.parseDouble(f[4]); b.close = Double.parseDouble(f[5]); b.volume = Long.parseLong(f[6]);
            s.history.computeIfAbsent(f[0], k -> new ArrayList<>()).add(b);
        }
        for (String[] f : rows(new File(dir, "ledger.txt"))) {
            s.accounts.get(f[0]).ledger.add(f[1] + "|" + f[2] + "|" + f[3] + "|" + f[4]);
        }
        for (String[] f : rows(new File(dir, "indices.txt"))) {
            List<String> symbols = new ArrayList<>();
            for (int i = 1; i < f.length; i++) symbols.add(f[i]);
            s.indices.put(f[0], symbols);
        }
        return s;
    }

    private static List<String[]> rows(File file) throws Exception {
        List<String[]> out = new ArrayList<>();
        if (!file.exists()) return out;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.length() > 0 && !line.startsWith("#")) out.add(line.split("\\|", -1));
        }
        return out;
    }

    User user(String id) {
        return id == null ? null : users.get(id.toUpperCase());
    }

    /** The previous close of a symbol: the last bar of its history, 0 when it has none. */
    double previousClose(String symbol) {
        List<Bar> bars = history.get(symbol);
        return bars == null || bars.isEmpty() ? 0 : bars.get(bars.size() - 1).close;
    }

    /** The last trade price of a symbol today, else its previous close. */
    double lastPrice(String symbol) {
        for (int i = trades.size() - 1; i >= 0; i--) {
            if (trades.get(i).symbol.equals(symbol)) return trades.get(i).price;
        }
        return previousClose(symbol);
    }
}
