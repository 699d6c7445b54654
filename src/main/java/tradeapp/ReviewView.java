package tradeapp;

/**
 * A view that reviews its contents on an action (ReviewAction). No view of the program extends it;
 * the one that does says what review does.
 */
abstract class ReviewView {

    abstract void review();
}
