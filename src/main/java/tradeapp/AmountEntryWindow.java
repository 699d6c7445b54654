package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

/**
 * A window with an amount field whose text is selected when it gains focus (AmountFocusListener,
 * its SelectAllOnFocusListener). No window of the program is one.
 */
abstract class AmountEntryWindow extends JInternalFrame {

    JTextField amountField = new JTextField();

static final class SelectAllOnFocusListener extends FocusAdapter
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
}
