package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyTypedForwarder extends KeyAdapter {
	
	private KeyTarget target;
	
	KeyTypedForwarder(KeyTarget target) {
		this.target = target;
	}
	
	/**
	 * Only key-typed events are forwarded, to KeyTarget's static handler.
	 */
	public final void keyTyped(KeyEvent evt) {
		KeyTarget.handleKeyTyped(evt);
	}
	
}
