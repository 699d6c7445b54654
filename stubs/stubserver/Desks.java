/*
 * STAND-IN part: registers the request handlers of each desk of the stand-in trading server.
 */
package stubserver;

public final class Desks {

    private Desks() {}

    public static void registerAll(TradeServer server) throws Exception {
        LoginDesk.register(server);
        AccountDesk.register(server);
        MboDesk.register(server);
        ChartDesk.register(server);
        MarketDesk.register(server);
        PortfolioDesk.register(server);
        PasswordDesk.register(server);
        OrderDesk.register(server);
    }
}
