package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusRequestListener extends FocusAdapter {
  private TradePanel panel;

  FocusRequestListener(final TradePanel panel) {
    this.panel = panel;
  }

  @Override
  public final void focusGained(final FocusEvent e) {
    // Focus gained by the panel is handed straight to its input.
    panel.input.requestFocus();
  }
}
