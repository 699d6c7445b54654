package tradeapp;

import java.util.Comparator;

final class OrderDataComparator implements Comparator
{
   @Override
   public final int compare( Object o1, Object o2 )
   {
      // Casts both arguments to OrderData, so any other type throws ClassCastException.
      OrderData orderData1 = (OrderData) o1;
      OrderData orderData2 = (OrderData) o2;

      return ( orderData1.sortKey.compareTo( orderData2.sortKey ) > 0 ) ? 1 : 0;
   }
}
