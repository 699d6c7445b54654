/*
 * Swing table that picks a renderer and editor for each cell rather than for each column. A
 * renderer or editor set on the column wins; otherwise the column class chooses the default, and
 * where that class is Object the runtime class of the cell's value is used instead. Colours for
 * blinking cells are kept here as shared constants.
 */
package tradeapp;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

final class ColorTable
    extends JTable
{
    // the background BlinkLightRunnable gives a JLabel cell: lit on odd rows, unlit on even ones
    static final Color ON_COLOR = Color.green;
    static final Color OFF_COLOR = Color.white;

    ColorTable( JTableComponentWithColor color )
    {}

// <<Public Methods>>
    @Override
    public final TableCellRenderer getCellRenderer( int row, int column )
    {
        TableColumn tableColumn = getColumnModel().getColumn( column );
        TableCellRenderer renderer = tableColumn.getCellRenderer();

        if( renderer == null )
        {
            Class c = getColumnClass( column );
            // Only Object columns are refined: a column typed Integer keeps the Integer default,
            // while an Object column holding a Float in this row gets the Float default.
            if( c.equals( Object.class ) )
            {
                Object o = getValueAt( row, column );

                // An empty cell leaves the class as Object, so the generic default is returned.
                if( o != null )
                {
                    c = getValueAt( row, column ).getClass();
                }
            }
            renderer = getDefaultRenderer( c );
        }
        return renderer;
    }

    @Override
    public final TableCellEditor getCellEditor( int row, int column )
    {

        TableColumn tableColumn = getColumnModel().getColumn( column );
        TableCellEditor editor = tableColumn.getCellEditor();

        if( editor == null )
        {
            Class c = getColumnClass( column );
            if( c.equals( Object.class ) )
            {
                Object o = getValueAt( row, column );

                if( o != null )
                {
                    c = getValueAt( row, column ).getClass();
                }
            }
            editor = getDefaultEditor( c );
        }
        return editor;
    }
}
