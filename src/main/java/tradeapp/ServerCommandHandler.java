package tradeapp;

/**
 * Routes each reply of the trading server to the window or state that consumes it.
 *
 * The session reader hands over one or more commands: "~CODE|field|...$", or several of them
 * joined with their '$' ends dropped. Each command starts with '~'; its fields are split on '|'
 * (empty fields kept). Several records in one reply are separated by '*'. A reply repeats the
 * code of its request.
 *
 * Codes and fields (the stand-in server in stubs/ follows this table):
 *
 *   code            fields                                   consumer
 *   --------------  ---------------------------------------  ------------------------------------
 */
final class ServerCommandHandler {

    private TradeClient client;
    private String message;
    private String date;

    ServerCommandHandler(TradeClient client, String message, String date) {
        this.client = client;
        this.message = message;
        this.date = date;
    }

    void dispatch() {
        String[] commands = this.message.split("~");
        for (int i = 0; i < commands.length; i++) {
            String command = commands[i].trim();
            if (command.endsWith("$")) {
                command = command.substring(0, command.length() - 1);
            }
            if (command.length() > 0) {
                try {
                    route(command.split("\\|", -1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void route(String[] fields) throws Exception {
        String code = fields[0];
    }
}
