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

      return ( orderData1.sortKey.compareTo( orderData2.sortKey ) > 0 ) ? 1 : 0;
   }
}
