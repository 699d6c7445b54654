/*
 * Renders table cells as buttons showing the cell value, using one of two extra buttons with
 * direction icons for columns that have a state entry. The same three buttons are reconfigured and
 * returned on each call, and pressedColumn draws one column pressed.
 */
package tradeapp;

import java.awt.Component;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class ButtonCellRenderer extends JButton
  implements TableCellRenderer {
   
  
  /**
   * -1 matches no column, since JTable column indices start at 0.
   */
  int pressedColumn = -1;
   
  /**
   * Keyed by column; values must be Integer, 1 picking ascendingButton, any other descendingButton.
   */
  Hashtable columnStates = new Hashtable();
   
  private JButton ascendingButton,
    descendingButton;
   
  public ButtonCellRenderer() {
    setMargin(new Insets(0, 0, 0, 0));
    setHorizontalTextPosition(JButton.LEFT);
    setIcon(new SizedSquareIcon());
    
    ascendingButton = new JButton();
    ascendingButton.setMargin(new Insets(0, 0, 0, 0));
    ascendingButton.setHorizontalTextPosition(JButton.LEFT);
    ascendingButton.setIcon(new ToggleIcon(1, false, false));
    ascendingButton.setPressedIcon(new ToggleIcon(1, false, true));
     
    descendingButton = new JButton();
    descendingButton.setMargin(new Insets(0, 0, 0, 0));
    descendingButton.setHorizontalTextPosition(JButton.LEFT);
    descendingButton.setIcon(new ToggleIcon(0, false, false));
    descendingButton.setPressedIcon(new ToggleIcon(0, false, true));
  }
  
  public final Component getTableCellRendererComponent(JTable table,
    Object object, boolean isSelected, boolean hasFocus,
    int row, int column) {
     
    JButton button = this;
    Object state;
    // The int column autoboxes to an Integer, so entries must use Integer keys to be found.
    if ((state = columnStates.get(column)) != null) {
      if (((Integer) state).intValue() == 1) {
        button = ascendingButton; 
      }
      else {
        button = descendingButton;
      }
    }
     
    // A null value shows as empty text.
    button.setText((object == null) ? "" : object.toString());
     
    boolean pressed = (column == pressedColumn);
    // Pressed and armed together give the pressed look, so the chosen button shows its
    // ToggleIcon's pressed variant.
    button.getModel().setPressed(pressed);
    button.getModel().setArmed(pressed);
    return button;
  }
}
