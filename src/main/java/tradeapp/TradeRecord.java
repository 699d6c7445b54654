package tradeapp;

/**
 * One order: thirteen strings and the open flag, named by the positions the order code fills;
 * fields are package-visible and non-final, so code in this package may change them.
 */
public final class TradeRecord {
  String symbol;
  
  String price;
  
  String volume;
  
  String account;
  
  String orderId;
  
  String side;
  
  String status;
  
  String clientCode;
  
  String reference;
  
  String valueA;
  
  String valueB;
  
  String market;
  
  String tag;
  
  boolean open;
  
  /**
   * Stores every argument as given, nulls included, with no checks.
   */
  public TradeRecord(String symbol, String price, String volume, String account, String orderId, String side, String status, String clientCode, String reference, String valueA, String valueB, String market, String tag, boolean open) {
    this.symbol = symbol;
    this.price = price;
    this.volume = volume;
    this.account = account;
    this.orderId = orderId;
    this.side = side;
    this.status = status;
    this.clientCode = clientCode;
    this.reference = reference;
    this.valueA = valueA;
    this.valueB = valueB;
    this.market = market;
    this.tag = tag;
    this.open = open;
  }
}
