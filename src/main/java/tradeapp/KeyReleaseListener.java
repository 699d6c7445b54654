/*
 * Key listener built around an internal frame; it does nothing on key release, and KeyAdapter
 * leaves press and typed events empty too.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JInternalFrame;

final class KeyReleaseListener extends KeyAdapter
{
	private JInternalFrame window;
	KeyReleaseListener(JInternalFrame window)
	{
		this.window=window;
	}
	@Override
	public final void keyReleased(KeyEvent keyevent)
	{
		// no action on key release
	}
}
