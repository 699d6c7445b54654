package tradeapp;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Edits a cell that holds a JComponent (a text field, a check box) in the component itself.
 */
final class ComponentEditor extends AbstractCellEditor implements TableCellEditor {

    private Object value;

    @Override
    public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        this.value = value;
        return (Component) value;
    }

    @Override
    public final Object getCellEditorValue() {
        return value;
    }
}
