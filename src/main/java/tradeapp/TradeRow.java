package tradeapp;

/**
 * A row of Vtrade.rows as RowFilterListener reads it: the status Y rows are the ones it shows.
 */
final class TradeRow {

    String code = "";
    String name = "";
    String date = "";
    String status = "";
    String amount = "";
}
