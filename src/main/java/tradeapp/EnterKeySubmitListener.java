package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * A {@link java.awt.event.KeyListener} to catch when a key is pressed. If what
 * is processed is a newline, then the {@link OrderForm} is submitted.
 */
final class EnterKeySubmitListener extends KeyAdapter {

    /** Reference to the {@link OrderForm} */
    private OrderForm form;

    /**
     * Set the parent {@link OrderForm} for this event listener.
     *
     * @param   form    Reference to the {@link OrderForm}
     */
    EnterKeySubmitListener(OrderForm form) {
        super();
        // Every Enter press calls submit with no guard, so pressing Enter twice submits the form
        // twice; all other keys are ignored.
        this.form = form;
    }

    /**
     * Look for any key pressed. If it is an enter, call submit.
     *
     * @param   e   An event object describing the event
     */
    @Override
    public final void keyPressed(KeyEvent e) {
        // if it was an enter (newline)
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            form.submit();
    }
}
