package tradeapp;

/**
 * The result panel of TradeDialog, whose entries are validated when the dialog closes
 * (DialogCloseAction).
 */
abstract class DialogModelCreator {

    abstract void validateEntries();
}
