/*
 * Opens the Search Symbol internal frame unless one with that title is already open, and sends no
 * server request.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchSymbolAction implements ActionListener
{
        private TradeClient client;
    
        SearchSymbolAction(TradeClient client){this.client=client;}

        public final void actionPerformed(ActionEvent event)
        {
            if (!client.isWindowOpen("Search Symbol"))
            {
                SearchSymbolFrame frame = new SearchSymbolFrame(client);
                client.desktop.add(frame);
                frame.toFront();
                frame.grabFocus();
                // A vetoed selection is ignored, leaving the frame added but possibly unselected.
                try { frame.setSelected(true); } catch(Exception ee) { }
            }
        }
}
