package tradeapp;

/**
 * Shows the tab that TabListener selects.
 */
abstract class TabHost {

    abstract void setTab(int tab);
}
