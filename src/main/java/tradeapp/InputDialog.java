package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JInternalFrame;

/**
 * A dialog that Enter submits and Escape closes (its EnterEscapeListener), and its Ok button
 * (OkActionListener). No window of the program is one.
 */
abstract class InputDialog extends JInternalFrame {

    abstract void submit();

static final class EnterEscapeListener
  extends KeyAdapter
{
  private InputDialog dialog;
  
  EnterEscapeListener(InputDialog dialog)
  {
    this.dialog = dialog;
  }
  
  // Enter submits the dialog, Escape closes it
  @Override
  public final void keyPressed(KeyEvent event)
  {
    // Each event carries one code, so at most one branch runs.
    if (event.getKeyCode() == KeyEvent.VK_ENTER) {
      dialog.submit();
    }
    if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
      dialog.dispose();
    }
  }
}
}
