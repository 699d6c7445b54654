package tradeapp;

import java.util.Comparator;

// Orders trade records by account, the key of the order list's Account# header
final class AccountComparator implements Comparator {
    public final int compare(Object obj1, Object obj2) {
        TradeRecord tr1 = (TradeRecord) obj1;
        TradeRecord tr2 = (TradeRecord) obj2;
        // The sign is reduced to 1, -1 or 0, as in ValueComparatorA.
        int result = tr1.account.compareTo(tr2.account);
        if(result > 0) return 1;
        else if(result < 0) return -1;
        else return 0;
    }
}
