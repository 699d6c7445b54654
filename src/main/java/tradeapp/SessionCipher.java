package tradeapp;

/**
 * Made at login from the server's time and a key; nothing reads it.
 */
final class SessionCipher {

    SessionCipher(String serverTime, String key) {
    }
}
