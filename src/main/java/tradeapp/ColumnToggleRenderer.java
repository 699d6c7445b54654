package tradeapp;

import java.awt.Component;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * One shared button renders every header cell; a cell gets the ascending or descending button only
 * when its column has a stored state.
 */
final class ColumnToggleRenderer extends JButton implements TableCellRenderer {
    
    int pressedColumn = -1;
    private Hashtable stateByColumn = new Hashtable();
    private JButton ascendingButton;
    private JButton descendingButton;
    
    public ColumnToggleRenderer() {
        setMargin(new Insets(0,0,0,0));
        setHorizontalTextPosition(SwingConstants.LEFT);
        setIcon(new SizedSquareIcon());
        
        ascendingButton = new JButton();
        ascendingButton.setMargin(new Insets(0,0,0,0));
        ascendingButton.setHorizontalTextPosition(SwingConstants.LEFT);
        ascendingButton.setIcon(new ToggleIcon(1, false, false));
        ascendingButton.setPressedIcon(new ToggleIcon(1, false, true));
        
        descendingButton = new JButton();
        descendingButton.setMargin(new Insets(0,0,0,0));
        descendingButton.setHorizontalTextPosition(SwingConstants.LEFT);
        descendingButton.setIcon(new ToggleIcon(0, false, false));
        descendingButton.setPressedIcon(new ToggleIcon(0, false, true));
    }

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Object object;
        JButton button = this;
        if ((object = this.stateByColumn.get(column)) != null) {
            if (((Integer)object).intValue() == 1) {
                button = this.ascendingButton;
            } else {
                button = this.descendingButton;
            }
        }
        button.setText(value == null ? "" : value.toString());
        // Only the cell in pressedColumn is drawn pressed and armed; the default of -1 matches no
        // column.
        final boolean pressed = column == this.pressedColumn;
        button.getModel().setPressed(pressed);
        button.getModel().setArmed(pressed);
        return button;
    }
    
    /**
     * Only one column keeps a state at a time. Toggling a new column resets the previous one. For
     * example, toggling column 3 twice leaves state 2; toggling column 5 next returns column 3 to 0.
     */
    public final void toggleColumn(int column) {
        if (column < 0) {
            return;
        }
        Object object;
        Integer n;
        if ((object = this.stateByColumn.get(column)) == null) {
            n = 1;
        } else if (((Integer)object).intValue() == 1) {
            n = 2;
        } else {
            n = 1;
        }
        this.stateByColumn.clear();
        this.stateByColumn.put(column, n);
    }
    
    /**
     * Returns 0 when nothing is stored, 1 for a stored 1, otherwise 2.
     */
    public final int getState(int column) {
        Object object;
        int n;
        if ((object = this.stateByColumn.get(column)) == null) {
            n = 0;
        } else if (((Integer)object).intValue() == 1) {
            n = 1;
        } else {
            n = 2;
        }
        return n;
    }
}
