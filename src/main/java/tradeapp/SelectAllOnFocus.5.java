package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SelectAllOnFocus extends FocusAdapter
{
   private EntryPanel entryPanel;

   SelectAllOnFocus( EntryPanel panel )
   {
      this.entryPanel = panel;
   }

   @Override
   public final void focusGained( FocusEvent e )
   {
      EntryPanel panel = this .entryPanel;
      // Selects only the first 10 characters. Swing clamps the end to shorter text, so longer
      // input stays partly unselected.
      panel.inputField.setSelectionStart( 0 );
      panel.inputField.setSelectionEnd( 10 );
   }
}
