/*
 * An action listener that keeps a TextInputPanel reference and does nothing when an action fires.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpAction implements ActionListener {

	@SuppressWarnings("unused")
	private TextInputPanel view;

	NoOpAction(TextInputPanel view) {
		this.view = view;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

	}

}
