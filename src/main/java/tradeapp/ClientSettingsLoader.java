package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.JInternalFrame;

final class ClientSettingsLoader implements ActionListener {
		private JInternalFrame CWindow;
		ClientSettingsLoader(JInternalFrame paramClientWindow) {
				this.CWindow = paramClientWindow;
		}

		@Override
public final void actionPerformed(ActionEvent arg2) {
			Vtrade.settings.clear();
			RandomAccessFile f = null;
			try {
				f = new RandomAccessFile(Vtrade.infDir+ "ClientSetting.inf","rw");
				String ll;
				while ((ll = f.readLine()) != null) {
					final String[] e = Vtrade.tokenize(ll, "|");
					try {
						// key is the first three fields joined, value is the fourth
						Vtrade.settings.put(e[0] + e[1] + e[2], e[3]);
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
			CWindow.dispose();
		}
}
