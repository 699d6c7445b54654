package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class KseAnnouncementListener implements ActionListener {
	private TradeClient client;

	KseAnnouncementListener(final TradeClient client) {
		this.client = client;
	}

    @Override
	public final void actionPerformed(final ActionEvent ae) {
		int decision;
	    // Only Yes continues; No or closing the dialog does nothing.
	    if ((decision = JOptionPane.showConfirmDialog(
	            this.client,
	            "Your are going to enable KSE Audio Announcements, "
	                    + "you must have Windows Media Player installed.",
	            "Check",
	            JOptionPane.YES_NO_OPTION)) == JOptionPane.YES_OPTION) {
	    		String url = "http://www.kse.com.pk/phps/announce.m3u";
		    // announcementUrl only decides whether to open; the fixed url above is what opens.
		    if (!TradeClient.announcementUrl.equalsIgnoreCase("")) {
		      BrowserControl.displayUrl(url);
		    }
	    }
	} //actionPreformed


}
