package tradeapp;

import java.util.Comparator;

final class TradeRecordComparator
       implements Comparator {

    public final int compare(Object paramObject1, Object paramObject2) {

        // Both arguments must be TradeRecord, otherwise the cast throws ClassCastException.
        TradeRecord record1 = (TradeRecord)paramObject1;
        TradeRecord record2 = (TradeRecord)paramObject2;

        // A comparator that never returns a negative leaves Arrays.sort's order unchanged, so the
        // sign of compareTo is kept: -1, 0 or 1.
        int result = record1.sortKey.compareTo(record2.sortKey);
        return result > 0 ? 1 : result < 0 ? -1 : 0;
    }
}
