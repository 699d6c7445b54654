/*
 * STAND-IN part: registers the request handlers of each desk of the stand-in trading server.
 */
package stubserver;

final class Desks {

    private Desks() {}

    static void registerAll(TradeServer server) throws Exception {
    }
}
