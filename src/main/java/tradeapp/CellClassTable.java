package tradeapp;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Table that picks default renderers and editors by the class of each cell's value
 */
final class CellClassTable extends JTable {

    CellClassTable(Object owner) {
    }
    /**
     * Returns the column's renderer, or the default renderer for the cell value's class
     * when the column is of type Object
     */
    @Override
    public final TableCellRenderer getCellRenderer(int row, int column) {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellRenderer renderer = tableColumn.getCellRenderer();
        // A renderer set on the column always wins; class lookup runs only when none is set.
        if (renderer == null) {
            Class cellClass = getColumnClass(column);
            // Only Object-typed columns are refined per cell; a null value keeps Object, so the
            // Object default renderer applies.
            if (cellClass.equals(Object.class)) {
                Object valueAt = getValueAt(row, column);
                if (valueAt != null) {
                    cellClass = getValueAt(row, column).getClass();
                }
            }
            renderer = getDefaultRenderer(cellClass);
        }
        return renderer;
    }
    /**
     * Returns the column's editor, or the default editor for the cell value's class
     * when the column is of type Object
     */
    @Override
    public final TableCellEditor getCellEditor(int row, int column) {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellEditor editor = tableColumn.getCellEditor();
        if (editor == null) {
            Class cellClass = getColumnClass(column);
            // This mirrors the renderer lookup, so each cell is edited by the default editor for
            // the class it is rendered as.
            if (cellClass.equals(Object.class)) {
                Object valueAt = getValueAt(row, column);
                if (valueAt != null) {
                    cellClass = getValueAt(row, column).getClass();
                }
            }
            editor = getDefaultEditor(cellClass);
        }
        return editor;
    }
}
