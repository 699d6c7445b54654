/*
 * Checks the withdrawal form when its button fires, asks the user to confirm the amount, then
 * sends a withdrawal and a balance query through TradeClient. The amount must be non-empty and
 * must not contain the ~, | or $ characters.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class WithdrawListener
	implements ActionListener {

	private WithdrawalRequestFrame form;
	
	WithdrawListener(WithdrawalRequestFrame form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		
		String pass = new String(form.passwordField.getPassword());
		String amount = new String(form.withdrawalAmountField.getText()).toString().trim();
		
		if(amount.equalsIgnoreCase("")) {
			JOptionPane.showMessageDialog(form,"Pleae enter your Amount","Empty Amount Field",JOptionPane.ERROR_MESSAGE);
			form.passwordField.transferFocus();
		}else if(amount.indexOf('~') >= 0 || amount.indexOf('|') >= 0 || amount.indexOf('$') >= 0) {
			JOptionPane.showMessageDialog(form,"Please enter a valid Amount","Invalid Amount Field",JOptionPane.ERROR_MESSAGE);
			form.passwordField.transferFocus();
		}else {
			int choice = JOptionPane.showConfirmDialog(form," Are you sure you want to place Cash Withdrawal Request Amount : "+amount,
					"Order Placement Confirmation",JOptionPane.OK_CANCEL_OPTION);
			if(choice == JOptionPane.OK_OPTION){
			try{
			
				// If no account code is set, nothing is sent and the form keeps its values.
				if(TradeClient.accountCode.equals("")) {
					return;
				}else {
					// One send carries two requests: the withdrawal with the user's password, encoded as
					// the password change sends it, then a balance query for the same account.
					String withdraw = "~WITHDRAW|"+TradeClient.accountCode+"|"+amount+"|"+ChangePasswordFrame.encrypt(pass)+"$"+"~BALANCE|"+TradeClient.accountCode+"$";
					TradeClient.sendMessage(withdraw);
					// Fields are cleared only after sendMessage returns without throwing, so a
					// failed send leaves them filled.
					form.passwordField.setText("");
					form.withdrawalAmountField.setText("");
				}
				
			}catch(Exception e) {
				JOptionPane.showMessageDialog(form,"Cash Withdrawal Request could not be sent","Request Not Sent",JOptionPane.ERROR_MESSAGE);
			}
			
			}else
				if(choice == JOptionPane.CANCEL_OPTION){
					form.passwordField.transferFocus();
				}
			}
		
	}
}
