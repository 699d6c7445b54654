/*
 * Table cell renderer that displays each cell's value as the component itself.
 */
package tradeapp;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public final class ComponentCellRenderer implements TableCellRenderer {

	@Override
	public final Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {

		// Selection, focus, row and column are ignored; every value in such columns must be a
		// JComponent, or this cast throws ClassCastException.
		return (JComponent) value;
	}
}
