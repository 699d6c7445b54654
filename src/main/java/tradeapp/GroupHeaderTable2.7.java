package tradeapp;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

final class GroupHeaderTable2 extends JTable{

  GroupHeaderTable2(ColumnGroupModel model){

  }
  
  public final TableCellRenderer getCellRenderer(int row, int column){

    TableColumn tableColumn;
    // A renderer set on the column always takes precedence over the table defaults and the cell's
    // class.
    TableCellRenderer renderer = (tableColumn = getColumnModel().getColumn(column)).getCellRenderer();

    if(renderer == null){
	// Generic columns pick the renderer from the cell value's own class
	Class c;
	if((c = getColumnClass(column)).equals(Object.class)){
	    Object object;
	    // A null cell value leaves the class as Object, so the Object default is used.
	    if((object = getValueAt(row, column)) != null)
	      c = getValueAt(row, column).getClass();
	}

	renderer = getDefaultRenderer(c);
    }

    return renderer;
  }

  public final TableCellEditor getCellEditor(int row, int column){

    TableColumn tableColumn;
    // An editor set on the column likewise always takes precedence.
    TableCellEditor editor = (tableColumn = getColumnModel().getColumn(column)).getCellEditor();

    if(editor == null){
	// Generic columns pick the editor from the cell value's own class
	Class c;
	if((c = getColumnClass(column)).equals(Object.class)){
	    Object object;
	    if((object = getValueAt(row, column)) != null)
	      c = getValueAt(row, column).getClass();
	}

	editor = getDefaultEditor(c);
    }

    return editor;
  }

}
