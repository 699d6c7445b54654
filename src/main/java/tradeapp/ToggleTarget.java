package tradeapp;

/**
 * Sets the visible state of its owner (ToggleListener).
 */
abstract class ToggleTarget {

    ToggleTarget owner;

    abstract void setVisibleState(boolean visible);
}
