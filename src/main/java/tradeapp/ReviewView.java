package tradeapp;

/**
 * A view that reviews its contents on an action (ReviewAction). No view of the program is one yet,
 * so its member is declared here and left to the view that extends it.
 */
abstract class ReviewView {

    abstract void review();
}
