package tradeapp;

/**
 * Selects the text in amount input fields on focus.
 */
final class AmountFocusHandler extends java.awt.event.FocusAdapter
  {
    /**
     * The field being observed.
     */
    private EntryPanel input;

    /**
     * Creates the focus handler.
     *
     * @param amountInput the amount field
     */
    AmountFocusHandler(final EntryPanel amountInput)
      {
        super();
        input = amountInput;
      }

    /**
     * Selects the first ten characters of the field text.
     *
     * @param event the focus event
     */
    @Override
    public final void focusGained(final java.awt.event.FocusEvent event)
      {
        // This runs on every focus gain, so any selection the user left behind is replaced by the
        // leading ten characters each time.
        input.inputField.setSelectionStart(0);
        input.inputField.setSelectionEnd(10);
      }
  }
