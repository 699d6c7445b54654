package tradeapp;

/**
 * One client (account) the user may work on, as the server's client list gives it; kept in
 * TradeClient.accountRecords by account code and in accountRecordsByName by KATS code.
 */
final class ClientRecord {
    String code;
    String name;
    // the user may place orders for this client even when trading is blocked for the user
    boolean restricted;

    ClientRecord(String code, String name, boolean restricted) {
        this.code = code;
        this.name = name;
        this.restricted = restricted;
    }
}
