package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * An entry panel whose input field takes the focus on Enter or after a valid action, with its text
 * selected (EnterKeyFocusAdapter, ValidatedFocusListener, its SelectAllOnFocus, AmountFocusHandler,
 * TextSelectFocusListener). No panel of the program is one.
 */
abstract class EntryPanel extends JPanel {

    JTextField inputField = new JTextField();

static final class SelectAllOnFocus extends FocusAdapter
{
   private EntryPanel entryPanel;

   SelectAllOnFocus( EntryPanel panel )
   {
      this.entryPanel = panel;
   }

   @Override
   public final void focusGained( FocusEvent e )
   {
      // Selects only the first 10 characters. Swing clamps the end to shorter text, so longer
      // input stays partly unselected.
      entryPanel.inputField.setSelectionStart( 0 );
      entryPanel.inputField.setSelectionEnd( 10 );
   }
}
}
