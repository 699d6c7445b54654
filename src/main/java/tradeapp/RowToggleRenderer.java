package tradeapp;

import java.awt.Component;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * One shared button renders every cell; a cell gets the checked or unchecked button only when its
 * index has a stored state.
 */
final class RowToggleRenderer extends JButton implements TableCellRenderer {
    
    int toggleColumn = -1;
    private Hashtable stateByRow = new Hashtable();
    private JButton checkedButton;
    private JButton uncheckedButton;
    
    public RowToggleRenderer() {
        setMargin(new Insets(0,0,0,0));
        setHorizontalTextPosition(SwingConstants.LEFT);
        setIcon(new SizedSquareIcon());
        
        checkedButton = new JButton();
        checkedButton.setMargin(new Insets(0,0,0,0));
        checkedButton.setHorizontalTextPosition(SwingConstants.LEFT);
        checkedButton.setIcon(new ToggleIcon(1, false, false));
        checkedButton.setPressedIcon(new ToggleIcon(1, false, true));
        
        uncheckedButton = new JButton();
        uncheckedButton.setMargin(new Insets(0,0,0,0));
        uncheckedButton.setHorizontalTextPosition(SwingConstants.LEFT);
        uncheckedButton.setIcon(new ToggleIcon(0, false, false));
        uncheckedButton.setPressedIcon(new ToggleIcon(0, false, true));
    }

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Object object;
        JButton button = this;
        if ((object = this.stateByRow.get(column)) != null) {
            if (((Integer)object).intValue() == 1) {
                button = this.checkedButton;
            } else {
                button = this.uncheckedButton;
            }
        }
        button.setText(value == null ? "" : value.toString());
        // Only the cell in toggleColumn is drawn pressed and armed; the default of -1 matches no
        // column.
        final boolean pressed = column == this.toggleColumn;
        button.getModel().setPressed(pressed);
        button.getModel().setArmed(pressed);
        return button;
    }
    
    /**
     * Only one row keeps a state at a time. Toggling a new row resets the previous one. For
     * example, toggling row 3 twice leaves state 2; toggling row 5 next returns row 3 to 0.
     */
    public final void toggleRow(int row) {
        if (row < 0) {
            return;
        }
        Object object;
        Integer n;
        if ((object = this.stateByRow.get(row)) == null) {
            n = 1;
        } else if (((Integer)object).intValue() == 1) {
            n = 2;
        } else {
            n = 1;
        }
        this.stateByRow.clear();
        this.stateByRow.put(row, n);
    }
    
    /**
     * Returns 0 when nothing is stored, 1 for a stored 1, otherwise 2.
     */
    public final int getState(int row) {
        Object object;
        int n;
        if ((object = this.stateByRow.get(row)) == null) {
            n = 0;
        } else if (((Integer)object).intValue() == 1) {
            n = 1;
        } else {
            n = 2;
        }
        return n;
    }
}
