/*
 * Redirects keyboard focus: whenever the listened-to component gains focus, it passes focus on to
 * the table panel's inner component.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusRequestHandler 
    extends FocusAdapter 
{
    private TablePanel table;

    FocusRequestHandler(TablePanel table)
    {
        this.table = table;
    }

    @Override
    public final void focusGained(FocusEvent event)
    {
        // Focus is only requested here, so another focus event may fire on the target afterwards.
        this.table.component.requestFocus();
    }
}
