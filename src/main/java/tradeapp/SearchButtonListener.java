package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * SearchButtonListener.java : a class that acts as an adapter when the user
 * presses the Search button.
 * 
 */
final class SearchButtonListener
   implements ActionListener
{
	private SearchSymbolFrame dialog;
	
	/**
	 * Constructor for the SearchButtonListener class. 
	 * @param d is the search dialog that hosts the search button
	 */
	SearchButtonListener(SearchSymbolFrame d)
	{
		dialog = d;
	}
	
	/**
	 * Called when the user presses the Search button on the search dialog
	 * The method just calls the search dialog's search method.
	 * @param e describes the button action event
	 */
	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		// The search itself lives in the dialog; this listener only forwards the press and keeps
		// no state beyond the dialog reference.
		dialog.search();
	}

}
