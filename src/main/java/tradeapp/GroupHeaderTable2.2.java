package tradeapp;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

final class GroupHeaderTable2 extends JTable {

	GroupHeaderTable2(TradeWindow frame) 
	{
	}

	@Override
	public final TableCellRenderer getCellRenderer(int row, int col) {
		TableColumn tableColumn;
		TableCellRenderer renderer;

		// Obtain the cell renderer
		tableColumn = getColumnModel().getColumn(col);
		renderer = tableColumn.getCellRenderer();

		// If this is null, then obtain the default renderer
		if (renderer == null) {
			Class columnClass = this.getColumnClass(col);
			// For Object columns, each cell picks a renderer by its own value's runtime class, so
			// mixed-type columns render per cell.
			if (columnClass.equals(Object.class)) {
				Object value;
				value = this.getValueAt(row, col);
				// A null cell keeps the Object class and its default renderer.
				if (value != null)
					columnClass = this.getValueAt(row, col).getClass();
			}
			renderer = this.getDefaultRenderer(columnClass);
		}

		return renderer;
	}

	@Override
	public final TableCellEditor getCellEditor(int row, int col) 
	{
		TableColumn tableColumn;
		TableCellEditor editor;
		tableColumn = getColumnModel().getColumn(col);
		editor = tableColumn.getCellEditor();
		if (editor == null) {
			Class columnClass = this.getColumnClass(col);
			// Editors follow the same rule as renderers: a non-null Object cell is edited by its
			// value's class.
			if (columnClass.equals(Object.class)) {
				Object value;
				value = this.getValueAt(row, col);
				if (value != null)
					columnClass = this.getValueAt(row, col).getClass();
			}
			editor = this.getDefaultEditor(columnClass);
		}
		return editor;
	}

}
