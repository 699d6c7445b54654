package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EnterKeyListener extends KeyAdapter {
	
	private OrderForm form;
	
	EnterKeyListener(OrderForm form) {
		this.form = form;
	}
	
	public final void keyPressed(KeyEvent evt) {
		// Only Enter submits the form; other keys are ignored.
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			form.submit();
		}
	}
	
}
