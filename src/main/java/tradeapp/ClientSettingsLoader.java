/*
 * Reloads the shared Vtrade.settings map from ClientSetting.inf when an action fires, then closes
 * the window given at construction.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.JInternalFrame;

final class ClientSettingsLoader implements ActionListener {
		private JInternalFrame window;
		ClientSettingsLoader(JInternalFrame window) {
				this.window = window;
		}

		@Override
public final void actionPerformed(ActionEvent event) {
			// Clearing first means entries no longer in the file do not survive a reload.
			Vtrade.settings.clear();
			RandomAccessFile f = null;
			try {
				// Mode "rw" creates the file if it is absent, so a first run leaves the map empty.
				f = new RandomAccessFile(Vtrade.infDir+ "ClientSetting.inf","rw");
				String line;
				while ((line = f.readLine()) != null) {
					final String[] fields = Vtrade.tokenize(line, "|");
					// A line that splits into fewer than four fields throws here and is skipped; a
					// repeated key keeps the last value read.
					try {
						// key is the first three fields joined, value is the fourth
						Vtrade.settings.put(fields[0] + fields[1] + fields[2], fields[3]);
					} catch (Exception localException) {
					}
				}
				f.close();
			} catch (IOException localIOException2) {
				try {
					if (f != null) {
						f.close();
					}
				} catch (IOException localIOException3) {
				}
			}
			// Reached after a read failure too, so the window always closes.
			window.dispose();
		}
}
