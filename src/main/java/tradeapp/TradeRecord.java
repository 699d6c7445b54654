package tradeapp;

/**
 * Plain holder of thirteen strings and one flag; fields are package-visible and non-final, so code
 * in this package may change them.
 */
public final class TradeRecord {
  String field1;
  
  String field2;
  
  String field3;
  
  String field4;
  
  String field5;
  
  String field6;
  
  String field7;
  
  String field8;
  
  String field9;
  
  String field10;
  
  String field11;
  
  String field12;
  
  String field13;
  
  boolean flag;
  
  /**
   * Stores every argument as given, nulls included, with no checks.
   */
  public TradeRecord(String field1, String field2, String field3, String field4, String field5, String field6, String field7, String field8, String field9, String field10, String field11, String field12, String field13, boolean flag) {
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
    this.field5 = field5;
    this.field6 = field6;
    this.field7 = field7;
    this.field8 = field8;
    this.field9 = field9;
    this.field10 = field10;
    this.field11 = field11;
    this.field12 = field12;
    this.field13 = field13;
    this.flag = flag;
  }
}
