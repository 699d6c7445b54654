package tradeapp;

import javax.swing.JComboBox;

/**
 * Puts one chunk read by the market-data link (DataLoader) into the market watch and the symbol
 * lists. A chunk holds one or more "~CODE|...$" replies (codes in ServerCommandHandler's table):
 * HFEED quotes go into the rows of their symbol and market, SYMBOLS into the index panel's list,
 * SYMBOLDATA into Search Symbol's list; any other reply of that link goes to
 * ServerCommandHandler.
 */
final class MarketDataUpdater {

    private TradeClient client;
    private String chunk;
    private MarketWatch marketWatch;

    MarketDataUpdater(TradeClient client, String chunk, MarketWatch marketWatch) {
        this.client = client;
        this.chunk = chunk;
        this.marketWatch = marketWatch;
    }

    void update() {
        String[] commands = chunk.split("~");
        for (int i = 0; i < commands.length; i++) {
            String command = commands[i].trim();
            if (command.endsWith("$")) {
                command = command.substring(0, command.length() - 1);
            }
            String[] fields = command.split("\\|", -1);
            try {
                if (fields[0].equals("HFEED")) {
                    updateQuote(fields[1]);
                } else if (fields[0].equals("SYMBOLS")) {
                    // ~SYMBOLS|mode|index|SYM|SYM|...
                    for (int j = 3; j < fields.length; j++) {
                        if (fields[j].length() > 0) {
                            IndexPanel.symbolListModel.addElement(fields[j]);
                        }
                    }
                } else if (fields[0].equals("SYMBOLDATA")) {
                    SearchSymbolFrame.setSymbols(fields);
                } else if (command.length() > 0) {
                    new ServerCommandHandler(client, "~" + command + "$", "").dispatch();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * One quote record SYM;MKT;VOLUME;BID;ASK;LAST;CHANGE into every row that watches SYM in MKT;
     * a blank value shows as 0.
     */
    private void updateQuote(String record) {
        String quotes[] = record.split("\\;", -1);
        for (int row = 0; row < marketWatch.rowCount; row++) {
            JComboBox market = (JComboBox) marketWatch.model.getValueAt(row, 0);
            if (marketWatch.symbolFields[row].getText().trim().equalsIgnoreCase(quotes[0])
                    && quotes[1].equals(market.getSelectedItem())) {
                // the last price rose (1), fell (-1) or stayed (0) since the row's previous
                // quote of the same symbol and market; the first quote after a change draws none
                String key = quotes[0] + ";" + quotes[1];
                try {
                    marketWatch.lastMoves[row] = !key.equals(marketWatch.quotedKeys[row]) ? 0 : (int) Math.signum(Double.parseDouble(quotes[5]) - Double.parseDouble((String) marketWatch.model.getValueAt(row, 5)));
                } catch (Exception e) {
                    marketWatch.lastMoves[row] = 0;
                }
                marketWatch.quotedKeys[row] = key;
                for (int i = 2; i < MarketWatch.COLUMNS.length; i++) {
                    String value = i < quotes.length ? quotes[i].trim() : "";
                    marketWatch.model.setValueAt(value.equals("") ? "0" : value, row, i);
                }
            }
        }
    }
}
