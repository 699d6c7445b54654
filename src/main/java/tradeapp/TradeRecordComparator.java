package tradeapp;

import java.util.Comparator;

final class TradeRecordComparator
       implements Comparator {

    public final int compare(Object paramObject1, Object paramObject2) {

        // Both arguments must be TradeRecord, otherwise the cast throws ClassCastException.
        TradeRecord record1 = (TradeRecord)paramObject1;
        TradeRecord record2 = (TradeRecord)paramObject2;

        return record1.sortKey.compareTo(record2.sortKey) > 0 ? 1 : 0;
    }
}
