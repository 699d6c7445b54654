package tradeapp;

import java.util.Comparator;

// Orders trade records by valueB
final class ValueComparatorB implements Comparator {
    public final int compare(Object obj1, Object obj2) {
        // return 1 if valueB of obj1 is greater than valueB of obj2, -1 if it is smaller, else 0
        TradeRecord tr1 = (TradeRecord) obj1;
        TradeRecord tr2 = (TradeRecord) obj2;
        // Both arguments must be TradeRecords, and tr1's valueB must be non-null. The sign is
        // reduced to 1, -1 or 0.
        int result = tr1.valueB.compareTo(tr2.valueB);
        if(result > 0) return 1;
        else if(result < 0) return -1;
        else return 0;
    }
}
