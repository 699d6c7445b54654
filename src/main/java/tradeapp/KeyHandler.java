/*
 * Passes each key press to its form's key handling; key releases, and key-typed events inherited
 * unchanged from KeyAdapter, do nothing.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyHandler extends KeyAdapter
{
    private OrderForm form;
    
    KeyHandler(OrderForm form)
    {
        this.form = form;
    }
    
    @Override
    public final void keyReleased(KeyEvent e) {}
    
    @Override
    public final void keyPressed(KeyEvent e)
    {
        form.handleKey(e);
    }
}
