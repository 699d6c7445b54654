package tradeapp;

/**
 * Routes each reply of the trading server to the window or state that consumes it.
 *
 * The session reader hands over one or more commands: "~CODE|field|...$", or several of them
 * joined with their '$' ends dropped. Each command starts with '~'; its fields are split on '|'
 * (empty fields kept). Several records in one reply are separated by '*'. A reply repeats the
 * code of its request.
 *
 * Codes and fields:
 *
 *   code            fields                                   consumer
 *   --------------  ---------------------------------------  ------------------------------------
 *   (login link, answered in LoginTask, not routed here:
 *    LOGINSUCCESS   userType|accountName|accountCode|role|       LoginTask: session state, toolbar,
 *                   encodedPin|serverTime (dd/MM/yyyy-HH:mm:ss)  Vtrade.timeOffset,
 *                                                                PortfolioFrame's print (date)
 *    LOGINFAIL      "Invalid ID" | "Version Mismatch" | other    LoginTask: refusal / update offer
 *    L2, L4, L5, L6 (sent without '~'; the server then closes)   LoginTask: locked, password,
 *                                                                location, rights)
 *   HB              (answer to ~HB|$)                          none: the link is alive
 *   EXG-STAT        volume;trades;advances;declines; then per   Vtrade.statusText (the whole
 *                   index (KSE100 ALLSHR KSE30 KMI30 BKTi OGTi)  command, layout of
 *                   name;advances;declines;value;previous;      Vtrade.STATUS_TEMPLATE),
 *                   change;change%; pushed after login          ExchangeStatisticsFrame.setData
 *   H0, BALANCE     available balance (reply to H0|code and   WithdrawalRequestFrame.showBalance
 *                   ~BALANCE|code|$)
 *   WITHDRAW        note (accepted, or refused for a wrong    WithdrawalRequestFrame.showMessage
 *                   password or above the available balance;
 *                   reply to ~WITHDRAW|code|amount|X(password)$)
 *   CWITHDRAW       note (requests cancelled)                 WithdrawalRequestFrame.showMessage
 *   F0              date|particulars|debit|credit, one        AccountStatementFrame.addEntry
 *                   command per ledger entry
 *   CLIENTINFO      code|name|katsCode|address|phone          ClientDetailFrame.showDetail
 *   M0, M1, M2      symbol|quantity|marked|note, one command  DeliveryFrame.updateRow
 *                   per holding (note: the refusal, or empty)
 *   HOLDING         symbol|qty|avg|sold|soldRate|pendingSell|   PortfolioFrame.updateHoldingRow
 *                   marginValue|marketValue|unrealisedPL, one
 *                   command per holding, then a "TOTAL " row
 *                   (reply to ~HOLDING|code$)
 *   SESSION         symbol|boughtQty|boughtRate|soldQty|       PortfolioFrame.updateSessionRow
 *                   soldRate|pendingBuy|pendingSell|settled|
 *                   unsettled, one command per symbol traded
 *                   or pending today (reply to ~HOLDING|code$)
 *   Market-data link (5005, DataLoader): MarketDataUpdater takes HFEED, SYMBOLS and SYMBOLDATA
 *   and hands every other code of that link to route() here.
 *   HFEED           SYM;MKT;VOLUME;BID;ASK;LAST;CHANGE|*, one    MarketDataUpdater -> MarketWatch
 *                   command per quote (reply to                 rows of SYM in MKT (blank -> 0)
 *                   ~ONESYMBOLREQ|SYM|MKT$, pushed on change)
 *   SYMBOLS         mode|index|SYM|SYM|... (reply to            MarketDataUpdater ->
 *                   ~SYMBOLS|INDEX|idx$ or ~SYMBOLS|ALL|$)      IndexPanel.symbolListModel
 *   SYMBOLDATA      SYM|SYM|...|* (reply to ~SYMBOLDATA|$)      SearchSymbolFrame.setSymbols
 *   ONESYMBOLREQMBO SYM|MKT|buy rows|sell rows|lastTrade|       TradeClient.marketByOrder when
 *                   upperLock|lowerLock; rows (best 10 price    SYM|MKT is its key: fillBuyRows,
 *                   levels, buy highest first, sell lowest      fillSellRows, lastTradeField,
 *                   first) "price,volume,key" joined by '*',    upperLockField,
 *                   key = the user's own order id at that       lowerLockField
 *                   level or "-"; none when a side is empty.
 *                   Reply to ~ONESYMBOLREQMBO|SYM|MKT|MBO$,
 *                   pushed again on change until
 *                   ~ONESYMBOLREQMBO|SYM|MBO$ (window closed)
 *   CHANGEP         PWD|message (reply to ~CHANGEP|PWD|...$)    ChangePasswordFrame.showMessage
 *   CHANGEP         PIN|message[|X(new pin)], the pin only      ChangePinFrame.showMessage (stores
 *                   when changed (reply to ~CHANGEP|PIN|...$)   it in TradeClient.encodedPin)
 *   HGRAPH          SYM|bars|firstDate|lastDate|lastClose|     PriceHistoryFrame.populate (the
 *                   then per day date|high|low|open|close|      open history window; fields after
 *                   volume (dd-MM-yyyy, oldest first; reply to  the code)
 *                   ~HGRAPH|SYM|$)
 *   F               SYM|block|reversal|series, the series one  PointsAndFiguresFrame.graph.setData
 *                   '1' per box up, '0' per box down (market-   (the open figure window)
 *                   data link; reply to F|SYM|block|reversal)
 *   MARGINEQ        code|balance|tradeCash|0|readyExposure|     TradeAndMarginEquationFrame
 *                   futureExposure|readyCollateral|             .addTableRow (fields after the
 *                   futureCollateral|securities|readySales|     code), one command per account
 *                   futureSales|readyIM|futureIM|0|0|0|
 *                   readyTradeLimit|futureTradeLimit
 *                   (reply to ~MARGINEQ|$)
 *   ORDER, EODR     status|orderId|side|market|symbol|volume|    Vtrade.orders (orderId -> open
 *                   price|account|reference|tag|message; status  TradeRecord; O adds or updates,
 *                   O open (accepted, changed, part traded;      X/E remove; the same keys in
 *                   volume = what is left), X cancelled, E       Vtrade.colorMap), the order list,
 *                   executed, R refused (no orderId). Reply to   message -> messageField of the
 *                   ~ORDER / ~EODR, pushed when a trade fills     open order windows
 *                   an order of the user
 *   OUTSTANDING     orderId|side|market|symbol|volume|price|     Vtrade.orders, the order list
 *                   account|reference|tag, one command per open  ("Outstanding Orders")
 *                   order of the user (reply to
 *                   ~OUTSTANDING|ALL|||||||$)
 *   CLIENTLIST      code|name|katsCode|Y or N (may place         ClientRecord in
 *                   orders for it), one command per client       TradeClient.accountRecords (by
 *                   (reply to ~CLIENTLIST|$, sent by             code) and accountRecordsByName
 *                   TradeClient.refreshAll after the login)      (by KATS code)
 */
final class ServerCommandHandler {

    private TradeClient client;
    private String message;

    // the reader's date is not used
    ServerCommandHandler(TradeClient client, String message, String date) {
        this.client = client;
        this.message = message;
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
        switch (code) {
        case "HB":
            // answer to the heartbeat: the link is alive
            break;
        case "EXG-STAT":
            Vtrade.statusText = String.join("|", fields);
            ExchangeStatisticsFrame statistics = (ExchangeStatisticsFrame) client.findWindow("Exchange Statistics");
            if (statistics != null) {
                statistics.setData(Vtrade.statusText);
            }
            break;
        case "H0":
        case "BALANCE":
            WithdrawalRequestFrame withdrawal =
                    (WithdrawalRequestFrame) client.findWindow("Cash Withdrawal Request");
            if (withdrawal != null) {
                withdrawal.showBalance(fields);
            }
            break;
        case "WITHDRAW":
        case "CWITHDRAW":
            WithdrawalRequestFrame request =
                    (WithdrawalRequestFrame) client.findWindow("Cash Withdrawal Request");
            if (request != null) {
                request.showMessage(fields[1], "Cash Withdrawal Request");
            }
            break;
        case "F0":
            AccountStatementFrame statement = (AccountStatementFrame) client.findWindow("Account Statement");
            if (statement != null) {
                statement.addEntry(fields);
            }
            break;
        case "CLIENTINFO":
            ClientDetailFrame detail = (ClientDetailFrame) client.findWindow("Client Detail");
            if (detail != null) {
                detail.showDetail(fields);
            }
            break;
        case "M0":
        case "M1":
        case "M2":
            DeliveryFrame delivery = (DeliveryFrame) client.findWindow("Delivery");
            if (delivery != null) {
                delivery.updateRow(fields);
            }
            break;
        case "CHANGEP":
            if (fields[1].equals("PWD")) {
                ChangePasswordFrame password = (ChangePasswordFrame) client.findWindow("Change Password");
                if (password != null) {
                    password.showMessage(fields[2], "Change Password");
                }
            } else {
                ChangePinFrame pin = (ChangePinFrame) client.findWindow("Change Pin");
                if (pin != null) {
                    String[] split = java.util.Arrays.copyOfRange(fields, 2, fields.length);
                    pin.showMessage(split, split[0], "Change Pin");
                }
            }
            break;
        case "HGRAPH":
            // on the event thread: the window sends its first request while it is being opened there
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (client.historyWindow != null) {
                        client.historyWindow.populate(java.util.Arrays.copyOfRange(fields, 1, fields.length));
                    }
                }
            });
            break;
        case "F":
            if (client.figureFrame != null) {
                client.figureFrame.graph.setData(fields[4]);
            }
            break;
        case "MARGINEQ":
            TradeAndMarginEquationFrame equation =
                    (TradeAndMarginEquationFrame) client.findWindow("Trade & Margin Equation");
            if (equation != null) {
                equation.addTableRow(java.util.Arrays.copyOfRange(fields, 1, fields.length));
            }
            break;
        case "ORDER":
        case "EODR":
            if (fields[1].equals("O")) {
                Vtrade.orders.put(fields[2], new TradeRecord(fields[5], fields[7], fields[6], fields[8], fields[2], fields[3], fields[1], fields[8], fields[9], "", "", fields[4], fields[10], true));
                Vtrade.colorMap.put(fields[2], fields[2]);
            } else if (!fields[2].equals("")) {
                // an ended order: a window that still holds its record may no longer pick it
                TradeRecord ended = (TradeRecord) Vtrade.orders.remove(fields[2]);
                if (ended != null) {
                    ended.open = false;
                }
                Vtrade.colorMap.remove(fields[2]);
            }
            String[] titles = {"Buy Order", "Sell Order", "Change former order (not recommended)", "Cancel order"};
            for (int i = 0; i < titles.length; i++) {
                OrderForm form = (OrderForm) client.findWindow(titles[i]);
                if (form != null) {
                    form.messageField.setText((fields[2].equals("") ? "" : "Order " + fields[2] + ": ") + fields[11]);
                }
            }
            showOrders();
            break;
        case "OUTSTANDING":
            Vtrade.orders.put(fields[1], new TradeRecord(fields[4], fields[6], fields[5], fields[7], fields[1], fields[2], "O", fields[7], fields[8], "", "", fields[3], fields[9], true));
            Vtrade.colorMap.put(fields[1], fields[1]);
            showOrders();
            break;
        case "HOLDING":
        case "SESSION":
            // on the event thread: the window sends its first request while it is being opened there
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    PortfolioFrame portfolio = (PortfolioFrame) client.findWindow("Portfolio");
                    if (portfolio != null && code.equals("HOLDING")) {
                        portfolio.updateHoldingRow(fields);
                    } else if (portfolio != null) {
                        portfolio.updateSessionRow(fields);
                    }
                }
            });
            break;
        case "ONESYMBOLREQMBO":
            // on the event thread, after the window that asked has been opened
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    showMarketByOrder(fields);
                }
            });
            break;
        case "CLIENTLIST":
            ClientRecord record = new ClientRecord(fields[1], fields[2], fields[4].equals("Y"));
            TradeClient.accountRecords.put(fields[1].toUpperCase(), record);
            TradeClient.accountRecordsByName.put(fields[3].toUpperCase(), record);
            break;
        default:
            break;
        }
    }

    // both books, last trade and locks into the Market By Order window showing this symbol and market
    private void showMarketByOrder(String[] fields) {
        MarketByOrderFrame mbo = client.marketByOrder;
        if (mbo == null || mbo.isClosed() || !(fields[1] + "|" + fields[2]).equalsIgnoreCase(mbo.lastKey)) {
            return;
        }
        mbo.fillBuyRows(fields[1], Vtrade.tokenize(fields[3], "*"));
        mbo.fillSellRows(fields[1], Vtrade.tokenize(fields[4], "*"));
        mbo.lastTradeField.setText(mbo.decimalFormat.format(Double.parseDouble(fields[5])));
        mbo.upperLockField.setText(mbo.decimalFormat.format(Double.parseDouble(fields[6])));
        mbo.lowerLockField.setText(mbo.decimalFormat.format(Double.parseDouble(fields[7])));
    }

    // the order list shows Vtrade.orders again
    private void showOrders() {
        OrderListFrame list = (OrderListFrame) client.findWindow("Outstanding Orders");
        if (list != null) {
            list.refresh();
        }
    }
}
