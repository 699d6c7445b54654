package tradeapp;

/**
 * Bridges order-form button actions to the form handler.
 */
final class OrderFormActionListener implements java.awt.event.ActionListener
  {
    /**
     * The owner order form.
     */
    private OrderForm form;

    /**
     * Creates the listener.
     *
     * @param orderForm the order form
     */
    OrderFormActionListener(final OrderForm orderForm)
      {
        super();
        form = orderForm;
      }

    /**
     * Forwards the event to the order form.
     *
     * @param event the action event
     */
    @Override
    public final void actionPerformed(final java.awt.event.ActionEvent event)
      {
        // Every action from any component this listener is attached to reaches handleAction
        // unchanged. No filtering happens here.
        form.handleAction(event);
      }
  }
