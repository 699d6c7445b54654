package tradeapp;

import java.util.Comparator;

final class OrderDataComparator implements Comparator
{
   @Override
   public final int compare( Object o1, Object o2 )
   {
      // Casts both arguments to TradeRecord, so any other type throws ClassCastException.
      TradeRecord orderData1 = (TradeRecord) o1;
      TradeRecord orderData2 = (TradeRecord) o2;

      // The sort key is the order's remark (reference). The sign of compareTo is kept, -1, 0 or 1:
      // a comparator that never returns a negative leaves Arrays.sort's order unchanged.
      int result = orderData1.reference.compareTo( orderData2.reference );
      return ( result > 0 ) ? 1 : ( result < 0 ) ? -1 : 0;
   }
}
