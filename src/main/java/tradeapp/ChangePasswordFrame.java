/*
 * Shows a small internal window in which the user enters an old password, a new one and a
 * confirmation, checks them locally, and sends a change request through TradeClient. The
 * constructor binds ESC to CloseWindowAction and calls jbInit, which places the components and
 * wires Change to actionPerformed. actionPerformed calls changePassword, which trims the three
 * fields into the String fields and runs checkFieldsNotEmpty, then validateNewPassword. After the
 * user confirms, it sends the encoded passwords and calls disableFields. showMessage later shows a
 * result, re-enables the window and clears the fields through resetFields, which undoes
 * disableFields.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Class to change user's Password.
 * 
 */
public class ChangePasswordFrame extends JInternalFrame implements ActionListener,
        InternalFrameListener {

    //~ Instance fields --------------------------------------------------------
     
    private String						oldPassword="";
    
    /**
     * Field newPassword
     */
    private String						newPassword="";
    
    /**
     * Field confirmPassword
     */
    private String						confirmPassword="";
    
    /**
     * Field userId
     */
    private String						userId="";
    
    /**
     * Field newPasswordLabel
     */
    private JLabel						newPasswordLabel 		= new JLabel();
    
    /**
     * Field confirmPasswordLabel
     */
    private JLabel						confirmPasswordLabel 	= new JLabel();
    
    /**
     * Field newPasswordField
     */
    private JPasswordField  			newPasswordField 		= new JPasswordField();
    
    /**
     * Field confirmPasswordField
     */
    private JPasswordField				confirmPasswordField	= new JPasswordField();
    
    /**
     * Field changeButton
     */
    private JButton						changeButton 			= new JButton();
    
    /**
     * Field oldPasswordLabel
     */
    private JLabel						oldPasswordLabel 		= new JLabel();
    
    
    /**
     * Field oldPasswordField
     */
    private JPasswordField				oldPasswordField 		= new JPasswordField();
    
    /**
     * Field cancelButton
     */
    private JButton						cancelButton 			= new JButton();
   

    //~ Constructors -----------------------------------------------------------

    /**
     * Constructor
     */
    public ChangePasswordFrame() {
        // Title, then resizable false, closable true, maximizable false and iconifiable false, so
        // the only window control the user gets is close.
        super( "Change Password", false, true, false, false );
        // Fixed 250 by 150 window at x 280, y 200; jbInit's absolute bounds assume this size.
        this.setBounds( 280, 200, 250, 150 );
        this.setFrameIcon( null );
        // The frame is shown before jbInit adds its components.
        this.show();
		// Add Close Action and Key Stroke ( ESC key ) to Close the Frame.                
		Action closeAction = new CloseWindowAction(this);
		// The no-argument getInputMap is the WHEN_FOCUSED map, so a binding on the frame fires
		// only while the frame itself has focus. Each password field and the Change button
		// therefore gets its own ESC binding; the Cancel button gets none.
		this.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeChangePassword");
		this.getActionMap().put("closeChangePassword", closeAction);
		confirmPasswordField.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeChangePassword");
		confirmPasswordField.getActionMap().put("closeChangePassword", closeAction);
		newPasswordField.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeChangePassword");
		newPasswordField.getActionMap().put("closeChangePassword", closeAction);
		oldPasswordField.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeChangePassword");
		oldPasswordField.getActionMap().put("closeChangePassword", closeAction);
		changeButton.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeChangePassword");
		changeButton.getActionMap().put("closeChangePassword", closeAction);
        
        addInternalFrameListener( this );
        // If jbInit throws, the trace is printed and the frame stays open with only the components
        // added before the failure.
        try {
        	jbInit();
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    //~ Methods ----------------------------------------------------------------
    
    /**
     * Method showMessage :To display a message on Change Password Frame.
     *
     * @param message : Message to be displayed.
     * @param title : Title of Message Box.
     */
    public final void showMessage( String message, String title ) {
    		// The dialog is modal and always uses the error message type, so the re-enable and
    		// reset below run only after the user dismisses it.
    		JOptionPane.showMessageDialog( this, message, title, JOptionPane.ERROR_MESSAGE, new ImageIcon( "noName.gif" ) );
            this.setEnabled( true );
            resetFields();
      }


    /**
     * Method internalFrameClosing
     *
     * @param e
     */
    public void internalFrameClosing( InternalFrameEvent e ) {
    }

    /**
     * Method internalFrameClosed
     *
     * @param e
     */
    public void internalFrameClosed( InternalFrameEvent e ) {
    }

    /**
     * Method internalFrameOpened
     *
     * @param e
     */
    public void internalFrameOpened( InternalFrameEvent e ) {
    }

    /**
     * Method internalFrameIconified
     *
     * @param e
     */
    public void internalFrameIconified( InternalFrameEvent e ) {
    }

    /**
     * Method internalFrameDeiconified
     *
     * @param e
     */
    public void internalFrameDeiconified( InternalFrameEvent e ) {
    }

    /**
     * Method internalFrameActivated
     *
     * @param e
     */
    public void internalFrameActivated( InternalFrameEvent e ) {
    }

    /**
     * Method internalFrameDeactivated
     *
     * @param e
     */
    public void internalFrameDeactivated( InternalFrameEvent e ) {
    }

    /**
     * Method actionPerformed.
     *
     * @param ae
     */
    public void actionPerformed( ActionEvent ae ) {

        // Only the Change button is routed here; Cancel has its own DisposeActionListener.
        if ( ae.getSource() == changeButton ) {
            changePassword();

        }
    }

    // XORs each character with the key and hex-encodes the result.
    static String encrypt( String value ) {
		// If value is empty the loop does not run and the result is an empty string. A null value
		// throws inside the try, and the catch falls through to return the empty result.
		String result = "";
		try {
			String key = "197010041977110219801208";
			// k starts at 1, so character index k-1 pairs with key index k mod key length. For a
			// 24-character key, value index 0 uses key index 1, index 22 uses key index 23, and
			// index 23 wraps to key index 0.
			for ( int k = 1; k <= value.length(); k++ ) {
				int l = value.charAt( k - 1 ) ^ key.charAt( k % key.length() );
				Integer integer = new Integer( l );
				String hex = Integer.toHexString( l ).toUpperCase();
				// Results below 0x10 are padded, so each character up to 0xFF becomes exactly two
				// uppercase hex digits: a 5-character password gives 10 digits. Characters above
				// 0xFF give three or four digits.
				if ( hex.length() == 1 )
					hex = "0" + hex;
				result = result + hex;
			}

			return result;
		} catch (Exception e) {
			
		}
		return result;
	}
    /**
     * Method changePassword.
     */
    public final void changePassword() {
        // getPassword returns a char array that is turned into a String and trimmed. Leading and
        // trailing spaces are dropped, so a field of only spaces counts as empty in
        // checkFieldsNotEmpty.
        oldPassword     = new String( oldPasswordField.getPassword())
                            .toString()
                            .trim();
        newPassword     = new String( this.newPasswordField.getPassword())
                            .toString()
                            .trim();
        confirmPassword = new String( confirmPasswordField.getPassword())
                            .toString()
                            .trim();
        // The && short-circuits, so validateNewPassword runs only when all three values are
        // non-empty. Each check shows at most one error dialog.
        if ( checkFieldsNotEmpty() && validateNewPassword() ) {
            int choice = JOptionPane.showConfirmDialog(
                             this, " Are you sure you want to change your Password?:\n",
                             "Change Password Confirmation",
                             JOptionPane.OK_CANCEL_OPTION);
            // Closing the dialog returns CLOSED_OPTION, which matches neither branch, so nothing
            // is sent and focus is not moved.
            if ( choice == JOptionPane.OK_OPTION ) {
            	 try {
                      // Send the change request.
                 		if (TradeClient.userId.equalsIgnoreCase("")){
             				userId = TradeClient.userId;
             			}else{
             				userId = TradeClient.userId;
             			}
                 		// The message is pipe-separated and ends with '$':
                 		// ~CHANGEP|PWD|userId|accountCode|new|confirm|old. Because each password
                 		// is sent as hex digits, a '|' or '$' typed by the user never appears in
                 		// the encoded fields.
                 		TradeClient.sendMessage( "~CHANGEP|PWD|"+userId+"|"+TradeClient.accountCode+"|"+ encrypt( newPassword ) +"|"+ encrypt( confirmPassword ) +"|"+ encrypt(oldPassword)+"$" );
                            // Runs only if sendMessage returns normally, so the inputs stay locked
                            // until showMessage re-enables them; after a failed send the fields
                            // stay enabled and keep their text.
                            disableFields();
                      }               
                      catch( Exception e ) {
                          JOptionPane.showMessageDialog( this, "Your Password change request could not be sent", "Error",
                                                         JOptionPane.ERROR_MESSAGE, new ImageIcon( "noName.gif" ) );
                      }

            } else if ( choice == JOptionPane.CANCEL_OPTION ) {
                // The focus chain set in jbInit makes this move focus from the Change button to
                // the old password field.
                changeButton.transferFocus();
            }
        }

    }
    
    /**
     * Method disableFields.
     */
    private void disableFields() {
        // The Cancel button is not disabled here, so the window can still be dismissed while a
        // request is pending.
        this.setEnabled( false );
        oldPasswordField.setEnabled( false );
        newPasswordField.setEnabled( false );
        confirmPasswordField.setEnabled( false );
        changeButton.setEnabled( false );
    }

    /**
     * Method resetFields.
     */
    private void resetFields() {
        this.setEnabled( true );
        oldPasswordField.setEnabled( true );
        oldPasswordField.setText( "" );
        // Clearing the text and resetting the caret leaves each field ready for fresh input at
        // position 0.
        oldPasswordField.setCaretPosition( 0 );
        newPasswordField.setEnabled( true );
        newPasswordField.setText( "" );
        newPasswordField.setCaretPosition( 0 );
        confirmPasswordField.setEnabled( true );
        confirmPasswordField.setText( "" );
        confirmPasswordField.setCaretPosition( 0 );
        changeButton.setEnabled( true );
        // Following the focus chain, this puts focus back on the old password field.
        changeButton.transferFocus();
    }

    //~ ==========================================Validation Methods===========
    
    /**
     * Method checkFieldsNotEmpty
     *
     * @return boolean
     */
    private boolean checkFieldsNotEmpty() {
        // Fields are checked in order old, new, confirm, and only the first empty one is reported.
        // Each branch calls transferFocus on the component just before the empty field in the
        // chain, so focus lands on that field: Change moves to old, old moves to new, and new
        // moves to confirm.
        boolean result = true;
        if ( oldPassword.equalsIgnoreCase( "" ) ) {
            JOptionPane.showMessageDialog( this,
                                           "Pleae enter your Old Password",
                                           "Empty Old Password Field",
                                           JOptionPane.ERROR_MESSAGE, new ImageIcon( "noName.gif" ));
            changeButton.transferFocus();
            result = false;
        } else if ( newPassword.equalsIgnoreCase( "" ) ) {
            JOptionPane.showMessageDialog( this,
                                           "Pleae enter your New Password",
                                           "Empty New Password Field",
                                           JOptionPane.ERROR_MESSAGE, new ImageIcon( "noName.gif" ) );
            oldPasswordField.transferFocus();
            result = false;
        } else if ( confirmPassword.equalsIgnoreCase( "" ) ) {
            JOptionPane.showMessageDialog( this,
                                           "Pleae confirm your New Password",
                                           "Empty Confirm Password Field",
                                           JOptionPane.ERROR_MESSAGE, new ImageIcon( "noName.gif" ) );
            newPasswordField.transferFocus();
            result = false;
        }
        return result;
    }
    
    /**
     * Method validateNewPassword
     *
     * @return boolean
     */
    private boolean validateNewPassword() {
                // This comparison is case-sensitive: "Secret" and "secret" are treated as
                // different passwords.
                if ( !newPassword.equals( confirmPassword ) ) {
                    JOptionPane.showMessageDialog( this,
                                                   "Your new Password and confirm Password are different",
                                                   "Error",
                                                   JOptionPane.ERROR_MESSAGE,new ImageIcon( "noName.gif" ) );
                    // Transferring from the old field moves focus to the new password field.
                    oldPasswordField.transferFocus();
                    return false;
                } 
                // Checks run in order: mismatch, same as old, then length. Length is measured
                // after trimming, so a 20-character password passes and a 21-character one is
                // rejected.
                if ( newPassword.equals( oldPassword ) ) {
                    JOptionPane.showMessageDialog( this,
                                                   "Your new Password and Old Password are Same",
                                                   "Error",
                                                   JOptionPane.ERROR_MESSAGE,new ImageIcon( "noName.gif" ) );
                    oldPasswordField.transferFocus();
                    return false;
                } else if ( newPassword.length( ) > 20 ) {
                           JOptionPane.showMessageDialog( this,                                                         "Your new Password length is greater than 20 characters",
                                                          "Error",
                                                          JOptionPane.ERROR_MESSAGE,new ImageIcon( "noName.gif" ) );
                           oldPasswordField.transferFocus();
                           return false;
                       }

        
        return true;
    }
    
    /**
     * Method jbInit
     *
     * @throws Exception
     */
    private void jbInit() throws Exception {
        // With a null layout every component needs explicit bounds; a component without bounds has
        // zero size and does not appear.
        this.getContentPane()
            .setLayout( null );
        newPasswordLabel.setToolTipText( "" );
        newPasswordLabel.setText( "New Password" );
        newPasswordLabel.setBounds( new Rectangle( 10, 30, 97, 21 ) );
        // Focus chain: old, then new, then confirm, then Change, then back to old. The Cancel
        // button is outside this chain.
        newPasswordField.setNextFocusableComponent( confirmPasswordField );
        newPasswordField.setText( "" );
        newPasswordField.setBounds( new Rectangle( 123, 31, 109, 21 ) );
        newPasswordField.addKeyListener( new ChangeButtonKeyListener( this ) );
        confirmPasswordField.setNextFocusableComponent( changeButton );
        confirmPasswordField.setText( "" );
        confirmPasswordField.setBounds( new Rectangle( 123, 57, 109, 21 ) );
        confirmPasswordField.addKeyListener( new ChangeButtonKeyListener( this ) );
        changeButton.setBounds( new Rectangle( 46, 96, 72, 21 ) );
        changeButton.setNextFocusableComponent( oldPasswordField );
        changeButton.setText( "Change" );
        changeButton.addActionListener( this );
        changeButton.addKeyListener( new ChangeButtonKeyListener( this ) );
        oldPasswordLabel.setToolTipText( "" );
        oldPasswordLabel.setText( "Old Password" );
        oldPasswordLabel.setBounds( new Rectangle( 10, 7, 97, 21 ) );
        oldPasswordField.setRequestFocusEnabled( true );
        oldPasswordField.setNextFocusableComponent( newPasswordField );
        oldPasswordField.setOpaque( true );
        oldPasswordField.setText( "" );
        oldPasswordField.setBounds( new Rectangle( 123, 8, 109, 21 ) );
        oldPasswordField.addKeyListener( new ChangeButtonKeyListener( this ) );
        // Loaded from the classpath. If the resource is missing, getResource returns null, and the
        // ImageIcon constructor throws. That ends jbInit here, before any component is added to
        // the content pane, and the constructor prints the trace.
        this.setFrameIcon( new ImageIcon( ChangePasswordFrame.class
				.getResource( "/tradeapp/vtraeInnerFrame.png" ) ) );
		this.getContentPane().setBackground(Color.lightGray);
        cancelButton.setBounds( new Rectangle( 126, 96, 72, 21 ) );
        cancelButton.setText( "Cancel" );
        // Cancel is handled by DisposeActionListener rather than actionPerformed, so it never
        // reads or sends the password fields.
        cancelButton.addActionListener( new DisposeActionListener( this ) );
        this.getContentPane()
            .add( oldPasswordLabel, null );
        this.getContentPane()
            .add( oldPasswordField, null );
        this.getContentPane()
            .add( newPasswordField, null );
        this.getContentPane()
            .add( newPasswordLabel );
        this.getContentPane()
            .add( confirmPasswordLabel );
        this.getContentPane()
            .add( confirmPasswordField, null );
        this.getContentPane()
            .add( cancelButton, null );
        this.getContentPane()
            .add( changeButton, null );
        confirmPasswordLabel.setText( "Confirm Password" );
        confirmPasswordLabel.setBounds( new Rectangle( 10, 57, 106, 21 ) );
        
        this.addInternalFrameListener( this );

    }
}
