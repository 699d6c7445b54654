/*
 * Each action event reads the input field's current text and passes it, with the flag set to true,
 * to its target's filter.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TextApplyListener implements ActionListener {
	private TextInput input;

	TextApplyListener(TextInput input) {
		this.input = input;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		input.target.applyFilter(true, input.textField.getText());
	}
}
