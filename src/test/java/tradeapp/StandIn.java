package tradeapp;

import java.io.File;

import stubserver.Desks;
import stubserver.TradeServer;

/** Starts the stand-in trading server of stubs/ in this JVM, with fresh state from its data files. */
final class StandIn {

    static TradeServer server;

    static String host() {
        return System.getProperty("stub.host", "127.0.0.1");
    }

    static synchronized TradeServer start() throws Exception {
        if (server != null) server.stop();
        server = new TradeServer(new File(System.getProperty("stubs.dir", "stubs/data")));
        Desks.registerAll(server);
        server.start(host(), 5004, 5008, 5005);
        return server;
    }
}
