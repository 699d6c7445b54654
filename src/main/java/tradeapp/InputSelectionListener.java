package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener class for {@link tradeapp.TextInput}.<br><br>
 * Selects value (text) upon component focus gain.
 */
final class InputSelectionListener extends FocusAdapter
{
private TextInput input; // Text component

/**
 * Class constructor
 * @param input Text component
 */
InputSelectionListener(TextInput input)
	{
	this.input = input;
	}

/**
 * Selects text following focus gain
 * @param fe Focus event
 */
@Override
public final void focusGained(FocusEvent fe)
	{
	// Selecting text
	input.editor.setSelectionStart(0);
	// The end offset is fixed at 10, not the text length, so selection runs from offset 0 to
	// offset 10.
	input.editor.setSelectionEnd(10);
	}
}
