/*
 * Table model whose column classes come from the JTableComponent's types array, matched without
 * regard to case: "string", "int", "float" and "double" give String, Integer, Float and Double,
 * and any other name gives Object. No cell is editable, and every write passes to
 * SortedTableModel.setValueAt unchanged.
 */
package tradeapp;

final class ComponentModel
        extends SortedTableModel {

    private JTableComponent component;

    ComponentModel(JTableComponent component) {
        this.component = component;
    }

    @Override
    public final Class getColumnClass(int columnIndex) {
        // The types array needs an entry for each column index; for example "Float" returns
        // Float.class, while a name such as "date" falls through to the switch.
        if (component.types[columnIndex].equalsIgnoreCase("string")) {
            return String.class;
        } else if (component.types[columnIndex].equalsIgnoreCase("int")) {
            return Integer.class;
        } else if (component.types[columnIndex].equalsIgnoreCase("float")) {
            return Float.class;
        } else if (component.types[columnIndex].equalsIgnoreCase("double")) {
            return Double.class;
        }
        // Every column index, whatever its number, gets Object here.
        switch (columnIndex) {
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
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        // Every column, column 1 included, is read-only.
        switch (columnIndex) {
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Column 2 and every other column are written the same way.
        switch (columnIndex) {
            case 2:
                super.setValueAt(aValue, rowIndex, columnIndex);
                break;
            default:
                super.setValueAt(aValue, rowIndex, columnIndex);
        }
    }
}
