package tradeapp;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * 表格.
 *
 */
final class GroupHeaderTable2
        extends JTable {

    GroupHeaderTable2(final GroupTableModel model) {
    }

    /**
     * 列未设置渲染器时，若列类型为 Object，则按单元格值的实际类型选取默认渲染器。
     */
    @Override
    public final TableCellRenderer getCellRenderer(final int row, final int col) {
        TableColumn column;
        TableCellRenderer tableCellRenderer;
        // A renderer set on the column always wins; only columns without one fall back to a
        // type-based default.
        if ((tableCellRenderer = (column = this.getColumnModel().getColumn(col)).getCellRenderer()) == null) {

            Class iClass;
            Object obj;
            // Only an Object column with a non-null cell uses the value's own class, so an Integer
            // cell gets the Integer renderer; null cells keep Object.
            if ((iClass = this.getColumnClass(col)).equals(Object.class) && (obj = this.getValueAt(row, col)) != null) {

                iClass = this.getValueAt(row, col).getClass();
            }

            tableCellRenderer = this.getDefaultRenderer(iClass);
        }

        return tableCellRenderer;
    }

    /**
     * 列未设置编辑器时，若列类型为 Object，则按单元格值的实际类型选取默认编辑器。
     */
    @Override
    public final TableCellEditor getCellEditor(final int row, final int col) {
        TableColumn column;
        TableCellEditor tableCellEditor;
        if ((tableCellEditor = (column = this.getColumnModel().getColumn(col)).getCellEditor()) == null) {

            Class iClass;
            Object obj;
            // Same rule as the renderer: a typed column or a null cell keeps the declared column
            // class.
            if ((iClass = this.getColumnClass(col)).equals(Object.class) && (obj = this.getValueAt(row, col)) != null) {

                iClass = this.getValueAt(row, col).getClass();
            }

            tableCellEditor = this.getDefaultEditor(iClass);
        }

        return tableCellEditor;
    }
}
