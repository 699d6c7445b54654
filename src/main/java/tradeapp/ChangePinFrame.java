/*
 * Shows a fixed-size internal form for changing the trading pin and sends the change to the server
 * through TradeClient. On submit, submitPin checks the three fields in order: empty, longer than
 * four characters, numeric, mismatch, unchanged, and wrong old pin. It then asks for confirmation,
 * sends a CHANGEP message carrying XOR-and-hex encoded pins, and disables the inputs. showMessage
 * later stores any returned encoded pin, shows the reply and calls resetForm to re-enable and
 * clear the form. The encoded pin lives in the static TradeClient.encodedPin, which both the
 * old-pin check and showMessage use.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Internal frame that lets the user change the trading pin.
 */
public class ChangePinFrame extends JInternalFrame
		implements ActionListener, InternalFrameListener {
	/**
	 * Trimmed field contents captured at the start of each submitPin call; validateNumeric and the
	 * message builder read these rather than the fields.
	 */
	private String oldPin = "";
	private String newPin = "";
	private String confirmPin = "";
	private String pinValue = "";
	TradeClient tradeClient;
	private JLabel newPinLabel = new JLabel();
	private JLabel confirmPinLabel = new JLabel();
	private JPasswordField newPinField = new JPasswordField();
	private JPasswordField confirmPinField = new JPasswordField();
	JButton submitButton = new JButton();
	private JPasswordField oldPinField = new JPasswordField();
	private JLabel oldPinLabel = new JLabel();
	private JButton cancelButton = new JButton();

	public ChangePinFrame(TradeClient tradeClient) {
		// Arguments are title, then resizable false, closable true, maximizable false and
		// iconifiable false, so the frame can only be closed.
		super("Change Pin", false,
				true, false, false);
		this.tradeClient = tradeClient;
		SwingUtilities.updateComponentTreeUI(this);
		setBounds(280, 150, 250, 150);
		setFrameIcon(null);
		// The frame is shown before jbInit adds its components, so the form fills in after it
		// first appears.
		this.show();
		CloseWindowAction closeAction = new CloseWindowAction(this);
		// The default input map only fires while its own component has focus, so the same ESCAPE
		// binding is repeated on the frame and on each focusable field and the submit button; the
		// cancel button gets no binding.
		this.getInputMap().put(
				KeyStroke.getKeyStroke("ESCAPE"),
				"closeChangePin");
		this.getActionMap().put(
				"closeChangePin", closeAction);
		confirmPinField.getInputMap().put(
				KeyStroke.getKeyStroke("ESCAPE"),
				"closeChangePin");
		confirmPinField.getActionMap().put(
				"closeChangePin", closeAction);
		newPinField.getInputMap().put(
				KeyStroke.getKeyStroke("ESCAPE"),
				"closeChangePin");
		newPinField.getActionMap().put(
				"closeChangePin", closeAction);
		oldPinField.getInputMap().put(
				KeyStroke.getKeyStroke("ESCAPE"),
				"closeChangePin");
		oldPinField.getActionMap().put(
				"closeChangePin", closeAction);
		submitButton.getInputMap().put(
				KeyStroke.getKeyStroke("ESCAPE"),
				"closeChangePin");
		submitButton.getActionMap().put(
				"closeChangePin", closeAction);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// A null layout means every component is placed only by the setBounds rectangles below.
		this.getContentPane().setLayout(null);
		newPinLabel.setToolTipText("");
		newPinLabel.setText("New Pin");
		newPinLabel.setBounds(new Rectangle(16, 30, 89, 21));
		// The explicit focus chain is old, then new, then confirm, then submit, then back to old;
		// submitPin relies on this order to move focus.
		newPinField.setNextFocusableComponent(confirmPinField);
		newPinField.setText("");
		newPinField.setBounds(new Rectangle(104, 30, 109, 21));
		newPinField.addKeyListener(new SubmitKeyListener(this));
		confirmPinField.setNextFocusableComponent(submitButton);
		confirmPinField.setText("");
		confirmPinField.setBounds(new Rectangle(104, 56, 109, 21));
		confirmPinField.addKeyListener(new SubmitKeyListener(this));
		submitButton.setBounds(new Rectangle(44, 90, 68, 23));
		submitButton.setNextFocusableComponent(oldPinField);
		submitButton.setText("Submit");
		submitButton.addActionListener(new SubmitActionListener(this));
		submitButton.addKeyListener(new SubmitKeyListener(this));
		oldPinField.setText("");
		oldPinField.setBounds(new Rectangle(104, 7, 109, 21));
		oldPinField.addKeyListener(new SubmitKeyListener(this));
		oldPinField.setVerifyInputWhenFocusTarget(true);
		oldPinField.setNextFocusableComponent(newPinField);
		oldPinField.setOpaque(true);
		oldPinField.setRequestFocusEnabled(true);
		oldPinLabel.setAlignmentX(0.0F);
		oldPinLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
		oldPinLabel.setText("Old Pin");
		oldPinLabel.setBounds(new Rectangle(16, 8, 89, 21));
		// This replaces the null icon set in the constructor with the bundled inner-frame image.
		this.setFrameIcon(new ImageIcon(ChangePinFrame.class.getResource(
				"/tradeapp/vtraeInnerFrame.png")));
		this.getContentPane().setBackground(Color.lightGray);
		cancelButton.setBounds(new Rectangle(122, 90, 68, 23));
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new DisposeActionListener(this));
		this.getContentPane().add(oldPinField, null);
		this.getContentPane().add(oldPinLabel, null);
		this.getContentPane().add(newPinLabel);
		this.getContentPane().add(newPinField, null);
		this.getContentPane().add(confirmPinField, null);
		this.getContentPane().add(confirmPinLabel);
		this.getContentPane().add(cancelButton, null);
		this.getContentPane().add(submitButton, null);
		confirmPinLabel.setText("Confirm Pin");
		confirmPinLabel.setBounds(new Rectangle(16, 54, 89, 21));
		this.addInternalFrameListener(this);
	}

	/**
	 * Stores the pin carried by the command, if any, shows the 
	 * message and resets the form.
	 */
	public final void showMessage(String[] splitCommand, String message, String title) {
		// A reply of two or more parts carries a fresh encoded pin in its second element, which
		// later old-pin checks compare against; a null array would throw here.
		if(splitCommand.length>1) {
			TradeClient.encodedPin=splitCommand[1];
		}
		 // Every reply is shown as an error dialog, whatever its content.
		 JOptionPane.showMessageDialog(tradeClient,
				message, 
				title,
				JOptionPane.ERROR_MESSAGE,
				new ImageIcon("noName.gif"));
		// This re-enables the frame and controls that submitPin disabled after sending, so the
		// user can retry or change again.
		setEnabled(true);
		resetForm();
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.InternalFrameListener#internalFrameClosing(javax.swing.event.InternalFrameEvent)
	 */
	public void internalFrameClosing(InternalFrameEvent e) {
		// Runs on both the closing and the closed event, so TradeClient is notified from each.
		tradeClient.changePinFrameClosed();
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.InternalFrameListener#internalFrameClosed(javax.swing.event.InternalFrameEvent)
	 */
	public void internalFrameClosed(InternalFrameEvent e) {
		tradeClient.changePinFrameClosed();
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.InternalFrameListener#internalFrameOpened(javax.swing.event.InternalFrameEvent)
	 */
	public void internalFrameOpened(InternalFrameEvent e) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.InternalFrameListener#internalFrameIconified(javax.swing.event.InternalFrameEvent)
	 */
	public void internalFrameIconified(InternalFrameEvent e) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.InternalFrameListener#internalFrameDeiconified(javax.swing.event.InternalFrameEvent)
	 */
	public void internalFrameDeiconified(InternalFrameEvent e) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.InternalFrameListener#internalFrameActivated(javax.swing.event.InternalFrameEvent)
	 */
	public void internalFrameActivated(InternalFrameEvent e) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.InternalFrameListener#internalFrameDeactivated(javax.swing.event.InternalFrameEvent)
	 */
	public void internalFrameDeactivated(InternalFrameEvent e) {
	}

	/**
	 * To validate the data.
	 * 
	 * @return true if the new and confirm pins are numeric
	 */
	private boolean validateNumeric() {
		try {
			// Parsing is only a numeric check and the value is discarded; a leading sign such as
			// "-123" also parses, since length alone was checked earlier.
			Integer newPinInteger = new Integer(newPin);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this,
					"Pleae enter numeric value for New Pin",
					"Non Numeric New Pin",
					JOptionPane.ERROR_MESSAGE,
					new ImageIcon("noName.gif"));
			// Transferring focus from the old-pin field lands on the new-pin field, the one that
			// failed.
			oldPinField.transferFocus();
			return false;
		}
		try {
			Integer confirmPinInteger = new Integer(confirmPin);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this,
					"Pleae enter numeric value for Confirm Pin",
					"Non Numeric Confirm Pin",
					JOptionPane.ERROR_MESSAGE,
					new ImageIcon("noName.gif"));

			newPinField.transferFocus();
			return false;
		}
		return true;
	}

	/**
	 * Validate input and show dialog boxes accordingly.
	 * Focus is moved by transferring it from the component placed
	 * just before the offending field.
	 */
	public final void submitPin() {
		// The password char arrays are turned into trimmed strings, so a field of only spaces
		// counts as empty.
		oldPin = new String(oldPinField.getPassword()).toString().trim();
		newPin = new String(newPinField.getPassword()).toString().trim();
		confirmPin = new String(confirmPinField.getPassword()).toString().trim();
		boolean flag = true;
		if (oldPin.equalsIgnoreCase("")) {
			JOptionPane.showMessageDialog(this,
					"Pleae enter your Old Pin",
					"Empty Old Pin Field",
					JOptionPane.ERROR_MESSAGE,
					new ImageIcon("noName.gif"));
			// Focus moves from the submit button to the next component in the chain, the old-pin
			// field, for example; each error branch picks the component just before the field at
			// fault.
			submitButton.transferFocus();
			flag = false;
		} else if (newPin.equalsIgnoreCase("")) {
			JOptionPane.showMessageDialog(this,
					"Pleae enter your New Pin",
					"Empty New Pin Field",
					JOptionPane.ERROR_MESSAGE,
					new ImageIcon("noName.gif"));
			oldPinField.transferFocus();
			flag = false;
		} else if (confirmPin.equalsIgnoreCase("")) {
			JOptionPane.showMessageDialog(this,
					"Pleae confirm your New Pin",
					"Empty Confirm Pin Field",
					JOptionPane.ERROR_MESSAGE,
					new ImageIcon("noName.gif"));
			newPinField.transferFocus();
			flag = false;
		}
		if (flag == true) {
			flag = true;
			// Lengths are checked before numeric parsing, so "12345" reports a length error rather
			// than a numeric one.
			if (oldPin.trim().length() > 4) {
				JOptionPane.showMessageDialog(this,
						"The lenght of your old pin should not be more than 4 digits",
						"Error",
						JOptionPane.ERROR_MESSAGE,
						new ImageIcon("noName.gif"));
				submitButton.transferFocus();
				flag = false;
			} else if (newPin.trim().length() > 4) {
				JOptionPane.showMessageDialog(this,
						"The lenght of your new pin should not be more than 4 digits",
						"Error",
						JOptionPane.ERROR_MESSAGE,
						new ImageIcon("noName.gif"));
				oldPinField.transferFocus();
				flag = false;
			} else if (confirmPin.trim().length() > 4) {
				JOptionPane.showMessageDialog(this,
						"The lenght of your confirm pin should not be more than 4 digits",
						"Error",
						JOptionPane.ERROR_MESSAGE,
						new ImageIcon("noName.gif"));
				newPinField.transferFocus();
				flag = false;
			}
			if (flag == true) {
				// validateNumeric shows its own dialog and moves focus itself, so this path simply
				// returns.
				if (!validateNumeric()) {
					return;
				}
				// After the numeric check the pins hold only digits or a sign, so ignoring case
				// behaves like plain equality.
				if (!newPin.equalsIgnoreCase(confirmPin)) {
					JOptionPane.showMessageDialog(this,
							"Your new Pin and confirm Pin are different",
							"Error",
							JOptionPane.ERROR_MESSAGE,
							new ImageIcon("noName.gif"));
					oldPinField.transferFocus();
					flag = false;
				} else if (newPin.equalsIgnoreCase(oldPin)) {
					JOptionPane.showMessageDialog(this,
							"Your new Pin and Old Pin are Same",
							"Error",
							JOptionPane.ERROR_MESSAGE,
							new ImageIcon("noName.gif"));
					oldPinField.transferFocus();
					flag = false;
				} else {
					// The old pin is never sent for comparison; it is encoded locally and matched
					// against the stored TradeClient.encodedPin.
					if (!encode(oldPin).equals(TradeClient.encodedPin))
							{
						JOptionPane.showMessageDialog(this,
								"Invalid Pin Code",
								"Error",
								JOptionPane.ERROR_MESSAGE,
								new ImageIcon("noName.gif"));
						submitButton.transferFocus();
						flag = false;
					}
				}
				if (flag == true) {
					int n = JOptionPane.showConfirmDialog(this,
							" Are you sure you want to change your Pin Code?:\n",
							"Change Pin Confirmation",
							JOptionPane.OK_CANCEL_OPTION);
					if (n == JOptionPane.OK_OPTION) {
						try {
							// The comparison result is discarded; a null compNo throws here and
							// the catch block reports that the request could not be sent.
							TradeClient.compNo.equalsIgnoreCase("");
							pinValue = TradeClient.compNo;
							// Builds "~CHANGEP|PIN|" + compNo + "|" + userId + "|" + new + "|" +
							// confirm + "|" + old + "$", each pin encoded, so a four-digit pin
							// contributes eight hex characters.
							TradeClient.sendMessage((new StringBuilder("~CHANGEP|PIN|")).append(pinValue).append("|").append(TradeClient.userId).append("|").append(encode(newPin)).append("|").append(encode(confirmPin)).append("|").append(encode(oldPin)).append("$").toString());
							// Inputs stay disabled until showMessage calls resetForm, which blocks
							// a second submit while a reply is pending.
							this.setEnabled(false);
							oldPinField.setEnabled(false);
							newPinField.setEnabled(false);
							confirmPinField.setEnabled(false);
							submitButton.setEnabled(false);
						} catch (Exception f) {
							JOptionPane.showMessageDialog(this,
									"Your Pin change request could not be sent",
									"Error",
									JOptionPane.ERROR_MESSAGE,
									new ImageIcon("noName.gif"));
						}
					} else if (n == JOptionPane.CANCEL_OPTION) {
						// Focus goes back to the old-pin field; a dialog closed any other way
						// takes neither branch.
						submitButton.transferFocus();
					}
				}
			}
		}

	}

	/**
	 * To encode the input character string.
	 *  
	 * @param input the text to encode
	 * @return the encoded text as upper-case hex digits
	 */
	private static String encode(String input) {
		// An exception in the loop, such as a null input, leaves whatever was built so far, which
		// is empty for null.
		String output = "";
		try {
			String lPassword = "197010041977110219801208";
			for (int i = 1; i <= input.length(); i++) {
				// The loop index starts at 1, so the first input character pairs with key
				// character 1 and not 0; a four-character pin uses key characters 1 to 4.
				int W = input.charAt(i - 1) ^ lPassword
						.charAt(i % lPassword.length());
				Integer Z = new Integer(W) ;
				String BinW = (Integer.toHexString(W)).toUpperCase();
				// Single hex digits get a leading zero so each character yields two digits, for
				// example W = 10 gives "A" and then "0A"; a W above 255 would yield more than two.
				if (BinW.length() == 1) {
					BinW = "0" + BinW;
				}
				output += BinW;
			}
		} catch (Exception e) {
		}
		return output;
	}

	/**
	 * Enables and clears all input fields.
	 */
	private void resetForm() {
		// Clears and enables every input, then transferFocus from the submit button puts the caret
		// in the old-pin field.
		this.setEnabled(true);
		oldPinField.setEnabled(true);
		oldPinField.setText("");
		oldPinField.setCaretPosition(0);
		newPinField.setEnabled(true);
		newPinField.setText("");
		newPinField.setCaretPosition(0);
		confirmPinField.setEnabled(true);
		confirmPinField.setText("");
		confirmPinField.setCaretPosition(0);
		submitButton.setEnabled(true);
		submitButton.transferFocus();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Only events from the submit button trigger submitPin; any other source is ignored.
		if (e.getSource() == submitButton) {
			submitPin();
		}
	}
}
