/*
 * A Swing internal frame where a user picks an account, views its available balance and sends or
 * cancels cash withdrawal requests. The constructor places every component at a fixed position and
 * binds Escape to a CloseWindowAction. It reads and writes the static TradeClient fields userType
 * and accountCode and looks codes up in TradeClient's two account maps. Pressing Enter in the
 * account field, or clicking Refresh, runs submit through SubmitListener. submit checks the code,
 * calls lookupAccount and then sends a "~BALANCE" message. The balance text reaches the screen
 * only through showBalance; the submit and cancel-all buttons go to WithdrawListener and
 * CancelWithdrawListener.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Internal frame for requesting a cash withdrawal: shows the account code, the available balance,
 * the requested amount and the user's password that the request carries.
 */
public class WithdrawalRequestFrame
    extends JInternalFrame implements InternalFrameListener {
  /**
   * Package-private so listeners can read it; submit trims its text and checks it against the
   * account maps.
   */
  JTextField accountCodeField = new JTextField();
  private JButton refreshButton = new JButton();
  private JLabel accountLabel = new JLabel();
  /**
   * The only instance reference to the client; submit uses it for lookupAccount, while every other
   * client call here goes through static TradeClient members.
   */
  private TradeClient tradeClient;
  JTextField withdrawalAmountField = new JTextField();
  JPasswordField passwordField = new JPasswordField();
  private JTextField availableBalanceField = new JTextField("", 4);
  JButton submitButton = new JButton();
  private JButton cancelAllButton = new JButton();
  private final JLabel availableBalanceLabel = new JLabel();
  private final JLabel withdrawalRequestLabel = new JLabel();
  private final JLabel passwordLabel = new JLabel();

  public WithdrawalRequestFrame(TradeClient client) {
    // Arguments are title, resizable, closable, maximizable and iconifiable, so the frame can be
    // resized and closed but not maximized or iconified.
    super("Cash Withdrawal Request", true, true, false, false);
    tradeClient = client;
    SwingUtilities.updateComponentTreeUI(this);
    CloseWindowAction closeAction = new CloseWindowAction(this);
    // getInputMap() with no argument returns the WHEN_FOCUSED map, so this binding fires only
    // while the frame itself has focus. The WHEN_ANCESTOR_OF_FOCUSED_COMPONENT bindings below
    // cover focus inside the Refresh button and the account field.
    this.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"),
                           "closeWithdrawalRequest");
    this.getActionMap().put("closeWithdrawalRequest", closeAction);
    refreshButton.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
        KeyStroke.getKeyStroke("ESCAPE"), "closeWithdrawalRequest");
    refreshButton.getActionMap().put("closeWithdrawalRequest",
                                     closeAction);
    accountCodeField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.
        getKeyStroke("ESCAPE"), "closeWithdrawalRequest");
    accountCodeField.getActionMap().put("closeWithdrawalRequest", closeAction);

    try {
      BorderFactory.createEtchedBorder(new Color(248, 254, 255),
                                       new Color(121, 124, 136));
      BorderFactory.createEtchedBorder(new Color(248, 254, 255),
                                       new Color(121, 124, 136));
      // With a null layout, a component shows only at the bounds given by its setBounds call.
      this.getContentPane().setLayout(null);
      this.getContentPane().setBackground(Color.lightGray);
      accountCodeField.setText("");
      accountCodeField.setBounds(new Rectangle(98, 12, 66, 25));
      accountCodeField.addActionListener(new
                                         SubmitListener(this));
      refreshButton.setBounds(new Rectangle(174, 11, 73, 26));
      refreshButton.setText("Refresh");
      refreshButton.addActionListener(new
                                      SubmitListener(this));
      accountLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
      accountLabel.setText("Account");
      accountLabel.setBounds(new Rectangle(38, 15, 50, 18));
      withdrawalAmountField.setToolTipText("");
      withdrawalAmountField.setText("");
      withdrawalAmountField.setBounds(new Rectangle(130, 85, 120, 21));
      // Users whose type starts with 'C' get their own account fixed: the field is disabled and
      // Refresh is hidden. An empty userType throws here, and the outer catch then skips the rest
      // of the setup.
      if (TradeClient.userType.charAt(0) == 'C') {

        accountCodeField.setText(TradeClient.accountCode);
        accountCodeField.setEnabled(false);
        refreshButton.setVisible(false);
      }
      else {
        // Other user types get an editable field pre-filled with the current account. A balance
        // request "~BALANCE|<code>|$" goes out at once, but only if that code is non-empty. A
        // failed send is ignored and leaves the balance field blank.
        accountCodeField.setText(TradeClient.accountCode);
        try {
          if (!TradeClient.accountCode.equals("")) {
            TradeClient.sendMessage("~BALANCE|" +
                                    TradeClient.accountCode + "|$");
          }
        }
        catch (Exception e) {}
      }
      passwordField.setVerifyInputWhenFocusTarget(true);
      // Moves keyboard focus from the password field to the amount field.
      passwordField.setNextFocusableComponent(withdrawalAmountField);
      passwordField.setToolTipText("");
      passwordField.setText("");
      passwordField.setBounds(new Rectangle(13, 131, 109, 21));
      passwordField.setVisible(true);
      // Read-only; its text is set only through showBalance.
      availableBalanceField.setEditable(false);
      availableBalanceField.setBounds(new Rectangle(130, 60, 120, 17));
      submitButton.setBounds(new Rectangle(130, 117, 120, 21));
      submitButton.setText("Submit Request");
      // Submit Request goes to WithdrawListener, not SubmitListener, so it does not re-run
      // submit's account check.
      submitButton.addActionListener(new
                                     WithdrawListener(this));
      cancelAllButton.setBounds(new Rectangle(13, 167, 237, 17));
      cancelAllButton.setText("Cancel All Withdrawal Requests");
      cancelAllButton.addActionListener(new
                                        CancelWithdrawListener(this));
      this.getContentPane().add(passwordField, null);
      this.getContentPane().add(withdrawalAmountField, null);
      this.getContentPane().add(refreshButton, null);
      this.getContentPane().add(accountLabel, null);
      this.getContentPane().add(accountCodeField, null);
      this.getContentPane().add(submitButton, null);
      this.getContentPane().add(availableBalanceField, null);
      this.getContentPane().add(cancelAllButton, null);

      availableBalanceLabel.setText("Available Balance");
      availableBalanceLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
      availableBalanceLabel.setBounds(new Rectangle(38, 15, 50, 18));
      // The second setBounds call wins, so the label sits at (5, 60) beside availableBalanceField.
      availableBalanceLabel.setBounds(5, 60, 120, 18);
      this.getContentPane().add(availableBalanceLabel);

      withdrawalRequestLabel.setText("Withdrawal Request");
      withdrawalRequestLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
      withdrawalRequestLabel.setBounds(new Rectangle(38, 15, 50, 18));
      // The second call overrides the first, placing the label at (5, 88) beside
      // withdrawalAmountField.
      withdrawalRequestLabel.setBounds(5, 88, 120, 18);
      this.getContentPane().add(withdrawalRequestLabel);

      passwordLabel.setText("Password");
      passwordLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
      passwordLabel.setBounds(13, 113, 109, 18);
      this.getContentPane().add(passwordLabel);
      this.addInternalFrameListener(this);
      // A 240×225 frame at (100, 100); the lowest component, cancelAllButton, ends at y = 184.
      this.setBounds(new Rectangle(100, 100, 240, 225));
      TradeClient.accountRecordsByName.get("" + TradeClient.accountCode);
      this.setFrameIcon(new ImageIcon(WithdrawalRequestFrame.class.getResource(
          "/tradeapp/vtraeInnerFrame.png")));

      this.addFocusListener(new TradeFocusAdapter(this));

      this.show();
      this.addInternalFrameListener(this);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Shows request[1] in the read-only balance field, so the array needs at least two elements;
   * index 0 is not used here.
   */
  public final void showBalance(String request[]) {
    availableBalanceField.setText(request[1]);
  }

  /**
   * Plain dialog with this frame as parent, so it is centred on the frame rather than the desktop.
   */
  public final void showMessage(String message, String title) {
    JOptionPane.showMessageDialog(this, message, title, JOptionPane.PLAIN_MESSAGE);
  }

  /**
   * Every InternalFrameListener method here is empty, so registering the frame as its own listener
   * has no effect.
   */
  @Override
  public void internalFrameClosing(InternalFrameEvent param1) {

  }

  @Override
  public void internalFrameClosed(InternalFrameEvent param1) {

  }

  @Override
  public void internalFrameOpened(InternalFrameEvent param1) {

  }

  @Override
  public void internalFrameIconified(InternalFrameEvent param1) {

  }

  @Override
  public void internalFrameDeiconified(InternalFrameEvent param1) {

  }

  @Override
  public void internalFrameActivated(InternalFrameEvent param1) {
  }

  @Override
  public void internalFrameDeactivated(InternalFrameEvent param1) {
  }

  /**
   * Checks the typed code, resolves it to a client record and sends a balance request for
   * TradeClient.accountCode as it stands after lookupAccount returns. It reports an empty or
   * unknown code in an error dialog and puts focus back on the field. A failed send is silently
   * dropped.
   */
  final void submit() {
    String customerCode = accountCodeField.getText().trim();
    // The check runs after trim, so input of "   " counts as empty.
    if (customerCode.equalsIgnoreCase("")) {
      // "Alert.gif" is a plain file name, resolved against the working directory rather than the
      // classpath.
      JOptionPane.showMessageDialog(this,
                                    "Please enter Account Code ",
                                    "Empty Account Code Field",
                                    JOptionPane.ERROR_MESSAGE,
                                    new ImageIcon("Alert.gif"));
      accountCodeField.grabFocus();
      return;
    }
    // The code must match a client record in either accountRecords or accountRecordsByName;
    // otherwise nothing is looked up or sent.
    if (TradeClient.accountRecords.get(customerCode) == null &&
        TradeClient.accountRecordsByName.get(customerCode) == null) {

      JOptionPane.showMessageDialog(this,
                                    "Invalid Kats Code or Account Code ",
                                    "Invalid Code ",
                                    JOptionPane.ERROR_MESSAGE,
                                    new ImageIcon("Alert.gif"));
      accountCodeField.grabFocus();
      return;

    }
    // When both maps hold the code, the record from accountRecords is used and accountRecordsByName
    // is not consulted.
    ClientRecord record = (ClientRecord) TradeClient.
        accountRecords.get(customerCode);
    if (record != null) {
      tradeClient.lookupAccount(record.code);
    }
    else {
      record = (ClientRecord) TradeClient.accountRecordsByName.get(customerCode);
      if (record != null) {
        // Passes the record's code, not the typed text, so entering a name still looks the account
        // up by its code.
        tradeClient.lookupAccount(record.code);

      }
    }
    try {
      // No request is sent while accountCode is empty. Unlike the constructor's message, this one
      // ends in "|$ " with a trailing space.
      if (TradeClient.accountCode.equals("")) {
        return;
      }

      TradeClient.sendMessage("~BALANCE|" + TradeClient.accountCode +
                              "|$ ");
    }
    catch (Exception e) {
    }
  }

  /**
   * Static nested listener that holds its frame explicitly. One instance is attached to the
   * account field and another to Refresh, so Enter and the button both run submit.
   */
  static final class SubmitListener
    implements ActionListener
  {
    private WithdrawalRequestFrame dialog;

    SubmitListener(WithdrawalRequestFrame dialog)
    {
      this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
      this.dialog.submit();
    }
  }
}
