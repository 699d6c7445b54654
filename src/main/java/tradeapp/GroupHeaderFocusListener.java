package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener for group header table - sets focus on input field
 */
final class GroupHeaderFocusListener extends FocusAdapter
{
/**
 * Table whose input field receives the focus.
 */
private TablePanel table;

/**
 * Class constructor
 * @param table Parent table
 */
GroupHeaderFocusListener(TablePanel table)
	{
	this.table = table;
	}

/**
 * Set focus on input field
 */
@Override
final public void focusGained(FocusEvent fe)
	{
	// Focus gained by the table is passed on to its input field.
	table.input.requestFocus();
	}
}
