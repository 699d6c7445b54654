/*
 * Handles an action from the IndexPanel's index radio button: it re-enables the panel's inputs,
 * and when the radio is selected it stops the feed, clears the shared symbol list, switches to
 * index-wise mode with three index choices and requests symbols for the first.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IndexModeListener implements ActionListener
{	
	private IndexPanel panel;

	IndexModeListener (IndexPanel panel) 
	{
		this.panel=panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent actionEvent)
	{
		this.panel.indexRadio.setEnabled(true);
		this.panel.modeCombo.setEnabled(true);
		this.panel.symbolCombo.setEnabled(true);
		this.panel.rangeField.setEnabled(true);
		this.panel.filterField.setEnabled(true);
		this.panel.limitField.setEnabled(true);

		try
		{
			if (!this.panel.indexRadio.isSelected()) return;			

			this.panel.stopFeed();
			
			IndexPanel.symbolListModel.clear();
			
			this.panel.modeCombo.setSelectedItem("INDEX WISE");
			this.panel.mode = "INDEX WISE";
			
			this.panel.symbolCombo.removeAllItems();
			
			this.panel.symbolCombo.addItem("KSE100");
			this.panel.symbolCombo.addItem("KSE30");
			this.panel.symbolCombo.addItem("KMI30");

			this.panel.symbolCombo.setEnabled(true);
			
			// Asks for KSE100's symbols, the first entry just added to the combo.
			this.panel.sender.send("~SYMBOLS|INDEX|KSE100$");
		}
		catch (Exception exp){/* ignore */}
	} 
}
