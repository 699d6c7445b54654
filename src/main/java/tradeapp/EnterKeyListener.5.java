package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EnterKeyListener extends KeyAdapter
{
    private TradeWindow window;
    EnterKeyListener( TradeWindow window )
    {
     super();
     this.window = window;
    }

    public final void keyPressed( KeyEvent ke )
    {
            TradeWindow selfReference = window;
        // Only Enter submits the window; every other key press does nothing.
        if(ke.getKeyCode() == KeyEvent.VK_ENTER)
        {
          selfReference.submit();
        }    
}
}
