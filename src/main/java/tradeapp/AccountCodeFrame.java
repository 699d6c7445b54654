package tradeapp;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class AccountCodeFrame
extends JInternalFrame
implements InternalFrameListener {

	public void internalFrameOpened(InternalFrameEvent internalframeevent) {
	}

	public void internalFrameIconified(InternalFrameEvent internalframeevent) {
	}

	public void internalFrameDeiconified(InternalFrameEvent internalframeevent) {
	}

	public void internalFrameActivated(InternalFrameEvent internalframeevent) {
	}

	public void internalFrameDeactivated(InternalFrameEvent internalframeevent) {
		DataRecord.showTitle(title);
	}

	public final void refreshList() {
		clearFields();
		listModel.clear();
		fillClientList();
		String s = accountCodeField.getText().trim();
		DataRecord record = null;
		// Client codes are checked before holdings, so a code in both selects the client record.
		if((record = (DataRecord) t.clientsByCode.get(s)) != null) {
			DataRecord.selectCode(record.code);
		} else
		if((record = (DataRecord) t.holdingsByCode.get(s)) != null) {
			DataRecord.selectCode(record.code);
		}
		try {
			// An empty user code returns before any holding request is added.
			if(t.userCode.equals(""))
				return;
			s = "~HOLDING|" + t.userCode + "$";
			t.addRecord(s);
		}
		catch(Exception exception) {
			return;
		}
	}

	final void validateAccountCode() {
		String s = accountCodeField.getText().trim();
		if(s.equalsIgnoreCase("")) {
			JOptionPane.showMessageDialog(this, "Please enter Account Code ", "Empty Account Code Field", 0, new ImageIcon("Alert.gif"));
			accountCodeField.grabFocus();
			return;
		}
		// Codes found in neither map are still accepted when the account prefix starts with 'C'.
		if(t.clientsByCode.get(s) == null && t.holdingsByCode.get(s) == null && t.accountPrefix.charAt(0) != 'C') {
			JOptionPane.showMessageDialog(this, "Invalid Kats Code or Account Code ", "Invalid Code ", 0, new ImageIcon("Alert.gif"));
			accountCodeField.grabFocus();
		} else {
			refreshList();
		}
	}

	final void fillClientList() {
		String as[] = t.splitRecord(t.holdingRecord, "|");
		// The holding record needs at least seven '|' fields; only the text before the first '-'
		// in field 6 is shown.
		String s1 = as[6];
		s1 = t.splitRecord(s1, "-")[0];
		listModel.add(s1);
		listModel.add("CLIENTS AVAILABLE POSITION");
		listModel.add("client: " + t.userCode);
	}

	// Pads with trailing spaces or truncates to 11 characters; the width argument is not used.
	public static String fixedWidth(String s, int i) {
		int l = s.length();
		if(l < 11) {
			// Adds 12 - l spaces, so "ABC" comes back 12 characters long; inputs of 11 or more
			// characters are cut to their first 11.
			for(int k = l; k <= 11; k++)
				s = s + " ";
			return s;
		} else {
			return s.substring(0, 11);
		}
	}

	public static String padLeft(String s, int i) {
		int l = s.length();
		if(l < i) {
			// Adds i - l + 1 spaces, so "42" with i = 5 comes back 6 characters long; longer
			// inputs keep their leftmost i characters.
			for(int k = l; k <= i; k++)
				s = " " + s;
			return s;
		} else {
			return s.substring(0, i);
		}
	}
}
