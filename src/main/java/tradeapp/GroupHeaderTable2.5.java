package tradeapp;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A table that picks the default cell renderer and editor
 * by the class of each cell's value.
 *
 */
final class GroupHeaderTable2 extends JTable {
    /**
     * Creates a group header table.
     *
     * @param model a group table model; it is not used.
     */
    GroupHeaderTable2(GroupHeaderModel model) {
        super();
    }

    /**
     * Returns the column's cell renderer, or else the default renderer
     * for the class of the cell's value when the column class is Object.
     */
    @Override
    public final TableCellRenderer getCellRenderer(
            int row, int column) {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellRenderer renderer = tableColumn.getCellRenderer();
        // An explicit column renderer always wins; the lookup by value class runs only when the
        // column has none.
        if (renderer == null) {
            Class columnClass = getColumnClass(column);
            // Only Object columns fall back to each cell's own class, so a Boolean cell in a mixed
            // column gets the checkbox renderer.
            if (columnClass.equals(Object.class)) {
                Object value = getValueAt(row, column);
                // A null cell keeps Object and gets the generic default renderer.
                if (value != null) {
                    columnClass = getValueAt(row, column).getClass();
                }
            }
            renderer = getDefaultRenderer(columnClass);
        }

        return renderer;
    }

    /**
     * Returns the column's cell editor, or else the default editor
     * for the class of the cell's value when the column class is Object.
     */
    @Override
    public final TableCellEditor getCellEditor(int row, int column) {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellEditor editor = tableColumn.getCellEditor();
        // Same lookup as getCellRenderer, so each cell is edited by the type it is shown with.
        if (editor == null) {
            Class columnClass = getColumnClass(column);
            if (columnClass.equals(Object.class)) {
                Object value = getValueAt(row, column);
                if (value != null) {
                    columnClass = getValueAt(row, column).getClass();
                }
            }
            editor = getDefaultEditor(columnClass);
        }

        return editor;
    }
}
