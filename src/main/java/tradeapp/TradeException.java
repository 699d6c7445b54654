/*
 * Checked exception type for the trade package, carrying no extra state.
 */
package tradeapp;

public final class TradeException
        extends Exception {}
