/*
 * Forwards each action event to the dialog given at construction by calling its submit method.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkActionListener
implements ActionListener
{
    private InputDialog form;

    OkActionListener(InputDialog form)
    {
    this.form=form;
    }
    public final void actionPerformed(ActionEvent ae) {
         this.form.submit();
    }
       
}
