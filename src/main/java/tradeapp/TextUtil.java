package tradeapp;

/**
 * Small string helpers.
 */
final class TextUtil {

    /**
     * The text up to and including its last delimiter, or null when it has none.
     */
    static String cutAt(String s, String d) {
        int i = s.lastIndexOf(d);
        if (i < 0) {
            return null;
        }
        return s.substring(0, i + d.length());
    }
}
