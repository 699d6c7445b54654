/*
 * Holds one trade entry's text fields; the empty constructor leaves every field null, while the
 * other sets five of them.
 */
package tradeapp;

public final class TradeInfo {
  /**
   * These fields are package-private, so any tradeapp class reads and sets them directly.
   */
  String name;
  String label;
  String value;
  String description;
  String tooltip;

  public TradeInfo() {

  }

  public TradeInfo( String name,String label, String value
                      , String blank, String description,String tooltip) {

    this.name = name;
    this.label = label;
    this.value = value;
    this.description = description;
    this.tooltip = tooltip;

  }


}
