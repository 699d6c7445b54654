package tradeapp;

/**
 * Opens the stable-color chooser from the market panel.
 */
final class MarketColorListener implements java.awt.event.ActionListener
  {
    /**
     * The owner market panel.
     */
    private TradePanel owner;

    /**
     * Creates the listener.
     *
     * @param tradePanel the owner panel
     */
    MarketColorListener(TradePanel tradePanel)
      {
        super();
        owner = tradePanel;
      }

    /**
     * Opens the color chooser.
     *
     * @param event the action event
     */
    @Override
    public final void actionPerformed(final java.awt.event.ActionEvent event)
      {
        // A new dialog is built on every click, so it reads the owner's color model and parent
        // window as they are at that moment, not at construction.
        owner.openColorChooser(new ColorChooserDialog(owner.stableColorModel, owner.parentWindow, "MarketChangeStableColor", true));
      }
  }
