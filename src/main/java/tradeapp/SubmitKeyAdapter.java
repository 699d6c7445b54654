/*
 * Key listener that calls submit on the given TradePanel each time Enter is pressed and ignores
 * every other key.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SubmitKeyAdapter extends KeyAdapter {
    
    private TradePanel panel;
    
    SubmitKeyAdapter(TradePanel panel){
        this.panel = panel;
    }

    @Override
    public final void keyPressed(KeyEvent event){
        if (event.getKeyCode() == KeyEvent.VK_ENTER)
            this.panel.submit();

    }
    
}
