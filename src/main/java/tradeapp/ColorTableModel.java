/*
 * Table model that maps each column's declared type name to a Java class, reports every other name
 * as Object, and keeps all cells read-only. Type names come from the component's columnTypes
 * array, indexed by model column and matched ignoring case. Value writes go unchanged to the
 * sorting base model.
 */
package tradeapp;

final class ColorTableModel
    extends SortedTableModel
{
    ColorTableModel( JTableComponentWithColor component)
    {
        this.component = component;
    }

    @Override
    public final Class getColumnClass( int columnIndex )
    {
        // columnTypes needs a non-null entry for every column index asked for; for example "INT"
        // gives Integer.class, while "double" falls through to Object.
        if( component.columnTypes[columnIndex].equalsIgnoreCase( "string" ) ) {
          return String.class;
        }
        else if( component.columnTypes[columnIndex].equalsIgnoreCase( "int" ) ) {
          return Integer.class;
        }
        else if( component.columnTypes[columnIndex].equalsIgnoreCase( "float" ) ) {
          return Float.class;
        }

        // Every case returns Object, so a type name that matches none of the three never yields a
        // narrower class.
        switch( columnIndex )
        {
            case 0:
                return Object.class;
            case 1:
                return Object.class;
            case 2:
                return Object.class;
            case 3:
                return Object.class;
            default:
                return Object.class;
        }
    }

    @Override
    public final boolean isCellEditable( int rowIndex, int columnIndex )
    {
        switch( columnIndex )
        {
            case 1:
                return false;
            default:
                return false;
        }
    }
    @Override
    public final void setValueAt( Object aValue, int rowIndex, int columnIndex )
    {
        switch( columnIndex )
        {
            case 2:
                  super.setValueAt( aValue, rowIndex, columnIndex );
                  return;
            default:
            {
              super.setValueAt( aValue, rowIndex, columnIndex );
                return;
            }
        }   // end of switch( columnIndex )
    }

// <<Private Variables>>
    private JTableComponentWithColor component;
}
