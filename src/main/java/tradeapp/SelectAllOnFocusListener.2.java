package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SelectAllOnFocusListener extends FocusAdapter
{
    private AmountEntryWindow window;

    SelectAllOnFocusListener(AmountEntryWindow owner)
    {
        this.window = owner;
    }

    @Override
    public final void focusGained(FocusEvent event)
    {
        this.window.amountField.setSelectionStart(0);
        // Selects at most the first ten characters; shorter text is selected whole, longer text
        // keeps the rest unselected.
        this.window.amountField.setSelectionEnd(10);
    }
}
