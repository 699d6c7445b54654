package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DownloadListener implements ActionListener {

	private DownloadWindow window;

	/**
	 * Parameterized constructor that initializes the window
	 * 
	 * @param window
	 *            The {@link DownloadWindow} which this listener is associated
	 *            to
	 */
	DownloadListener(DownloadWindow window) {
		this.window = window;
	}

	/**
	 * {@inheritDoc} The action to be triggered when the Start button of the
	 * {@link DownloadListener#window} is clicked.
	 */
	@Override
	public final void actionPerformed(ActionEvent event) {
		// The button is disabled before the download starts so further clicks cannot start another
		// one; this listener never enables it again.
		window.actionButton.setEnabled(false);
		window.statusLabel.setText("Download in Progress...");

		window.startDownload();
	}

}
