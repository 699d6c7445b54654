package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SelectAllOnFocus extends FocusAdapter {
	private TradeField field;
	
	SelectAllOnFocus(TradeField field) {
		this.field = field;
	}
	
	@Override
	public final void focusGained(FocusEvent e) {
		// Selects the first ten characters of the text field
		field.textField.setSelectionStart(0);
		// A value past the text length is clamped, so shorter text is selected entirely.
		field.textField.setSelectionEnd(10);
	}
}
