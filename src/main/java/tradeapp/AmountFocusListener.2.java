package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/*package*/ final class AmountFocusListener extends FocusAdapter {

    private AmountPanel owner;

/*pack*/ AmountFocusListener ( AmountPanel owner ) {
    super();
    this.owner = owner;
}

@Override
/*pubv*/ public final void focusGained ( FocusEvent evt ) {
    final AmountPanel p = owner;

    //// On focus, select the first ten characters of the field.
    p.amountField.setSelectionStart( 0 );
    // When the text is shorter than ten characters, Swing caps the end at the text length, so
    // everything is selected.
    p.amountField.setSelectionEnd( 10 );

}

}
