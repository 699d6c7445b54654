package tradeapp;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

final class GroupHeaderTable2 extends JTable {
    GroupHeaderTable2(OrderTableModel model) {
    }

    // Without a column renderer, an Object column uses the renderer for the cell value's own class.
    @Override
    public final TableCellRenderer getCellRenderer(int row, int column) {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellRenderer renderer = tableColumn.getCellRenderer();
        // A renderer set on the column always takes precedence over the class-based defaults.
        if (renderer == null) {
            Class columnClass = getColumnClass(column);
            // A non-Object column, or a null cell, falls back to the column class's default.
            if (!columnClass.equals(Object.class) || getValueAt(row, column) == null) {
            } else {
                columnClass = getValueAt(row, column).getClass();
            }
            renderer = getDefaultRenderer(columnClass);
        }
        return renderer;
    }

    // Without a column editor, an Object column uses the editor for the cell value's own class.
    @Override
    public final TableCellEditor getCellEditor(int row, int column) {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellEditor editor = tableColumn.getCellEditor();
        // The editor is looked up the same way as the renderer, with a column editor taking
        // precedence.
        if (editor == null) {
            Class columnClass = getColumnClass(column);
            if (!columnClass.equals(Object.class) || getValueAt(row, column) == null) {
            } else {
                columnClass = getValueAt(row, column).getClass();
            }
            editor = getDefaultEditor(columnClass);
        }
        return editor;
    }
}
