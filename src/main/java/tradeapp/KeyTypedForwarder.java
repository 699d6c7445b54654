package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyTypedForwarder extends KeyAdapter {
	
	private ValueField target;
	
	KeyTypedForwarder(ValueField target) {
		this.target = target;
	}
	
	/**
	 * Only key-typed events are forwarded, to ValueField's static handler.
	 */
	public final void keyTyped(KeyEvent evt) {
		ValueField.keyTyped(evt);
	}
	
}
