package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * This class represents arrow key listener for increment and decrement of value
 * by 0.01, on press of <i>Up</i> and <i>Down</i> key respectively.
 */
final class ArrowKeyListener extends KeyAdapter {

	/**
	 * Field to hold reference to the {@link ValueField} for which this listener
	 * is associated
	 */
	private ValueField valueField;

	/**
	 * Parameterized constructor that initializes the
	 * {@link ArrowKeyListener#valueField}
	 * 
	 * @param valueField
	 *            The {@link ValueField} to which this listener will be
	 *            associated to
	 */
	ArrowKeyListener(ValueField valueField) {
		this.valueField = valueField;
	}

	@Override
	public final void keyPressed(KeyEvent event){
		// Empty text is skipped before parsing; other text that is not a number makes parseFloat
		// throw, which the catch absorbs so the field keeps its text.
		try {
			if (event.getKeyCode() == KeyEvent.VK_UP
					&& !valueField.textField.getText().equalsIgnoreCase("")) {
				float textValue = Float.parseFloat(valueField.textField.getText());

				// 0.01f has no exact binary value, so repeated steps drift slightly; the result
				// goes through ValueField.formatValue and format before display.
				textValue = textValue + 0.01f;

				valueField.textField.setText(valueField.format.format(ValueField
						.formatValue(textValue)));

			}
			if (event.getKeyCode() == KeyEvent.VK_DOWN
					&& !valueField.textField.getText().equalsIgnoreCase("")) {
				float textValue = Float.parseFloat(valueField.textField.getText());

				textValue = textValue - 0.01f;

				valueField.textField.setText(valueField.format.format(ValueField
						.formatValue(textValue)));

			}
		} catch (Exception ex) {
			// text that is not a number is left as it is
		}
	
	}
	
	@Override
	public final void keyTyped(KeyEvent e) {
		ValueField.keyTyped(e);
	}
	

}
