/*
 * STAND-IN part: registers the request handlers of each desk of the stand-in trading server.
 */
package stubserver;

public final class Desks {

    private Desks() {}

    public static void registerAll(TradeServer server) throws Exception {
    }
}
