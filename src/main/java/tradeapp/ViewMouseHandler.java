package tradeapp;

/**
 * Mouse hover handler for view panels; hover events are ignored.
 */
final class ViewMouseHandler extends java.awt.event.MouseAdapter
  {
    /**
     * The view being observed.
     */
    private TradeView view;

    /**
     * Creates the handler.
     *
     * @param tradeView the view
     */
    ViewMouseHandler(final TradeView tradeView)
      {
        super();
        // Only enter and exit are overridden. All other MouseAdapter callbacks keep their empty
        // defaults, so attaching this handler never changes how the view reacts.
        view = tradeView;
      }

    /**
     * Ignores mouse enter.
     *
     * @param event the mouse event
     */
    @Override
    public final void mouseEntered(final java.awt.event.MouseEvent event)
      {
      }

    /**
     * Ignores mouse exit.
     *
     * @param event the mouse event
     */
    @Override
    public final void mouseExited(final java.awt.event.MouseEvent event)
      {
      }
  }
