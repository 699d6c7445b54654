package tradeapp;

import java.util.Comparator;

final class TradeRecordComparator
       implements Comparator {

    public final int compare(Object obj1, Object obj2) {

        // Both arguments must be TradeRecord, otherwise the cast throws ClassCastException.
        TradeRecord record1 = (TradeRecord)obj1;
        TradeRecord record2 = (TradeRecord)obj2;

        // The sort key is the order's remark (reference), which only the "Remark" header's sort
        // brings in. A comparator that never returns a negative leaves Arrays.sort's order
        // unchanged, so the sign of compareTo is kept: -1, 0 or 1.
        int result = record1.reference.compareTo(record2.reference);
        return result > 0 ? 1 : result < 0 ? -1 : 0;
    }
}
