package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * EnterKeyListener.java : a class that acts as an adapter when the user
 * presses the Enter key during a search
 * 
 */
final class EnterKeyListener
	extends KeyAdapter
{
	private SearchSymbolFrame panel;		
	
	/**
	 * Constructor for the EnterKeyListener class. 
	 * @param p is the search panel
	 */
	EnterKeyListener(SearchSymbolFrame p)
	{
		panel = p;
	}		
	
	/**
	 * Called when the user presses the Enter key during a search
	 * The method simply calls the search panel's search method
	 * @param evt describes the key press event
	 */
	@Override
	public final void keyPressed(KeyEvent evt)
	{
		// Only the Enter key starts a search; every other key press is ignored by this listener.
		if (evt.getKeyCode() == KeyEvent.VK_ENTER)
		{
			panel.search();
		}
	}

}
