/*
 * Forwards every action event, such as a button click, to its form's reset, ignoring the event's
 * source and details.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears the form panel.
 */
final class ClearListener implements ActionListener
{
    private OrderForm panel;

    ClearListener(OrderForm panel)
    {
        this.panel = panel;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        panel.resetForm();
    }
}
