package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DownloadListener implements ActionListener {

	private DownloadWindow downloadButton;

	/**
	 * Parameterized constructor that initializes the downloadButton
	 * 
	 * @param downloadButton
	 *            The {@link DownloadWindow} which this listener is associated
	 *            to
	 */
	DownloadListener(DownloadWindow downloadButton) {
		this.downloadButton = downloadButton;
	}

	/**
	 * {@inheritDoc} The action to be triggered when the
	 * {@link DownloadListener#downloadButton} is clicked.
	 */
	@Override
	public final void actionPerformed(ActionEvent event) {
		// The button is disabled before the download starts so further clicks cannot start another
		// one; this listener never enables it again.
		downloadButton.actionButton.setEnabled(false);
		downloadButton.statusLabel.setText("Download in Progress...");

		downloadButton.startDownload();
	}

}
