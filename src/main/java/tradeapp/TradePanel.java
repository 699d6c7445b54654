package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The panel that the TradePanel listeners (refresh, reload, submit on a key, start mode, focus to
 * its input) serve. No panel of the program is one, so its members are declared here and left
 * to the panel that extends it.
 */
abstract class TradePanel extends JPanel {

    JComponent input;
    JButton startButton = new JButton();
    JButton connectButton = new JButton();
    JButton stopButton = new JButton();
    JButton configButton = new JButton();
    JButton pauseButton = new JButton();

    abstract void refresh();

    abstract void submit();

    abstract void setMode(int mode);

static final class FocusRequestListener extends FocusAdapter {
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

static final class RefreshListener implements ActionListener {

   private TradePanel panel;

   RefreshListener(TradePanel panel) {
      this.panel = panel;
   }

   // implements interface
   @Override
   public final void actionPerformed(ActionEvent e) {
      // Any action event, whatever its source or command, triggers a full panel refresh.
      panel.refresh();
   }
}
}
