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
   * -1 matches no column, so no button draws pressed.
   */
  int pressedColumn = -1;
   
  /**
   * Keyed by column; values must be Integer, 1 picking selectedButton, any other plainButton.
   */
  Hashtable columnStates = new Hashtable();
   
  private JButton selectedButton,
    plainButton;
   
  public ButtonCellRenderer() {
    setMargin(new Insets(0, 0, 0, 0));
    setHorizontalTextPosition(JButton.LEFT);
    setIcon(new SizedSquareIcon());
    
    selectedButton = new JButton();
    selectedButton.setMargin(new Insets(0, 0, 0, 0));
    selectedButton.setHorizontalTextPosition(JButton.LEFT);
    selectedButton.setIcon(new ToggleIcon(1, false, false));
    selectedButton.setPressedIcon(new ToggleIcon(1, false, true));
     
    plainButton = new JButton();
    plainButton.setMargin(new Insets(0, 0, 0, 0));
    plainButton.setHorizontalTextPosition(JButton.LEFT);
    plainButton.setIcon(new ToggleIcon(0, false, false));
    plainButton.setPressedIcon(new ToggleIcon(0, false, true));
  }
  
  public final Component getTableCellRendererComponent(JTable table,
    Object object, boolean isSelected, boolean hasFocus,
    int row, int column) {
     
    // Columns without a state use this button with its blank icon.
    JButton button = this;
    Object state;
    if ((state = columnStates.get(column)) != null) {
      if (((Integer) state).intValue() == 1) {
        button = selectedButton; 
      }
      else {
        button = plainButton;
      }
    }
     
    // The button instances are shared across cells, so text is reset on every call.
    button.setText((object == null) ? "" : object.toString());
     
    boolean pressed = (column == pressedColumn);
    // Armed too, so it paints pushed in.
    button.getModel().setPressed(pressed);
    button.getModel().setArmed(pressed);
    return button;
  }
}
