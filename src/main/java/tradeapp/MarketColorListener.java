package tradeapp;

/**
 * Opens the stable-color chooser from the colour settings window.
 */
final class MarketColorListener implements java.awt.event.ActionListener
  {
    /**
     * The owner colour settings window.
     */
    private ColorSettingsWindow owner;

    /**
     * Creates the listener.
     *
     * @param window the owner window
     */
    MarketColorListener(ColorSettingsWindow window)
      {
        super();
        owner = window;
      }

    /**
     * Opens the color chooser.
     *
     * @param event the action event
     */
    @Override
    public final void actionPerformed(final java.awt.event.ActionEvent event)
      {
        // A new dialog is built on every click, so it reads the owner's parent frame and stable
        // swatch as they are at that moment, not at construction.
        owner.showDialog(new ColorChooserDialog(owner.parentFrame, owner.marketChangeStableColorLabel, "MarketChangeStableColor", true));
      }
  }
