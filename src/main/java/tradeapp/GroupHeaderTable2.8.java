package tradeapp;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

final class GroupHeaderTable2 extends JTable {

	GroupHeaderTable2(GroupModel model) {
		super();
	}

	public final TableCellRenderer getCellRenderer(int row, int col) {
		TableColumn  tableColumn = getColumnModel().getColumn(col);
		TableCellRenderer renderer = tableColumn.getCellRenderer();
		// A renderer set on the column wins over any class-based default.
		if(renderer == null) {
			Class cellClass = getColumnClass(col);
			// For Object columns, the cell value's runtime class picks the default, so mixed-type
			// cells render individually; null cells keep Object.
			if(cellClass.equals(Object.class) ) {
				if( getValueAt(row,col) !=null) {
					cellClass =  getValueAt(row,col).getClass();
				}
			}
			renderer = getDefaultRenderer(cellClass);
		}
		return renderer;
	}

	public final TableCellEditor getCellEditor(int row, int col) {
		TableColumn tableColumn = getColumnModel().getColumn(col);
		TableCellEditor editor = tableColumn.getCellEditor();
		// Same lookup as the renderer, applied to editors.
		if(editor == null) {
			Class cellClass = getColumnClass(col);
			if(cellClass.equals(Object.class) ) {
				if( getValueAt(row,col) !=null) {
					cellClass =  getValueAt(row,col).getClass();
				}
			}
			editor = getDefaultEditor(cellClass);
		}
		return editor;
	}

}
