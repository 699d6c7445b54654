/*
 * Warns about Caps Lock when the password component gains focus, by reading the toolkit's
 * locking-key state and setting the holder's password field tooltip to a warning or to a single
 * space.
 */
package tradeapp;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

final class CapsLockHelpListener extends FocusAdapter
{
	private LoginFrame holder;
	
	CapsLockHelpListener(LoginFrame holder)
	{
		this.holder = holder;
	}
	
	public final void focusGained(FocusEvent e)
	{
		final Component c;
		
		if(Toolkit.getDefaultToolkit()
			.getLockingKeyState(KeyEvent.VK_CAPS_LOCK))
		{
			holder.passwordField.setToolTipText("Caps Lock is On");
			c = (Component)e.getSource();
			// Ctrl+F1 is the Swing key for showing a tooltip, so the warning appears at once.
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED,
				0L, KeyEvent.CTRL_MASK, KeyEvent.VK_F1, ' '));
		}else
		{
			holder.passwordField.setToolTipText(" ");
		}
	}
}
