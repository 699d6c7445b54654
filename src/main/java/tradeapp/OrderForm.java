/*
 * Builds an order entry form for one side and market with fixed component positions, and wires
 * listeners of other classes to its fields, combo boxes and buttons. The side decides the title
 * and side label colour through showSide, which leaves the window alone while the order type is
 * CANCEL or CHANGE. checkOrderValid checks volume, symbol, price (skipped for MARKET) and PIN in
 * that order and shows only the first fault. resetForm goes back to an editable LIMIT order of the
 * current side, and submit reaches the same listeners as a Submit click.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The order window ("Buy Order" / "Sell Order"; retitled "Cancel order" and "Change former order
 * (not recommended)" while it cancels or changes the selected order). OrderSubmitListener reads
 * and sends it.
 */
final class OrderForm extends JInternalFrame {

    TradeClient tradeClient;
    // the order a CHANGE sends instead of the selected one, when set
    TradeRecord pendingRecord;

    JPanel form = new JPanel();
    JLabel accountLabel = new JLabel("Kats / Acct #");
    JTextField accountInput = new JTextField();
    JTextField clientNameField = new JTextField();
    JLabel sideLabel = new JLabel("Side");
    JComboBox sideBox = new JComboBox(new String[] {"BUY", "SELL", "LBUY", "SHORT"});
    JLabel marketLabel = new JLabel("Market");
    JComboBox marketBox = new JComboBox(new String[] {"REG", "FUT", "ODL", "SIF", "IPO", "CSF", "KMT", "LMT", "IMT"});
    JLabel orderTypeLabel = new JLabel("Order Type");
    JComboBox orderTypeBox = new JComboBox(new String[] {"LIMIT", "MARKET", "CANCEL", "CHANGE"});
    JLabel orderIdLabel = new JLabel("Order #");
    JTextField orderIdField = new JTextField();
    JLabel volumeLabel = new JLabel("Volume");
    JTextField volumeInput = new JTextField();
    JLabel symbolLabel = new JLabel("Symbol");
    UpperCaseTextField symbolInput = new UpperCaseTextField();
    JLabel priceLabel = new JLabel("Price");
    JTextField priceInput = new JTextField();
    JLabel stopLabel = new JLabel("Stop");
    JTextField stopField = new JTextField();
    JLabel referenceLabel = new JLabel("Reference");
    JTextField referenceInput = new JTextField();
    JLabel tagLabel = new JLabel("Tag");
    JTextField tagInput = new JTextField();
    JLabel passwordLabel = new JLabel("Password");
    JPasswordField passwordInput = new JPasswordField();
    JLabel codeLabel = new JLabel("Code");
    JTextField codeInput = new JTextField();
    JLabel pinLabel = new JLabel("PIN");
    JPasswordField pinInput = new JPasswordField();
    JButton submitButton = new JButton("Submit");
    JButton clearButton = new JButton("Clear");
    JTextField messageField = new JTextField();

    /**
     * Kept as a field so refresh can rerun the same handler that accountInput uses.
     */
    private ClientFieldFocusHandler clientFieldHandler;

    /**
     * The flags make the frame resizable, closable and iconifiable but not maximizable. Side and
     * market are set after jbInit, so the combo box listeners are already attached. A value not in
     * a box's list leaves its first entry selected, since the boxes are not editable.
     */
    OrderForm(TradeClient tradeClient, String side, String market, String title) {
        super(title, true, true, false, true);
        this.tradeClient = tradeClient;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sideBox.setSelectedItem(side);
        marketBox.setSelectedItem(market);
        showSide();
    }

    /**
     * Null layout: every component is placed by absolute bounds inside the 420 by 330 frame.
     */
    private void jbInit() throws Exception {
        setBounds(new Rectangle(120, 170, 420, 330));
        form.setLayout(null);
        // The form panel replaces the default content pane, so its background is the one resetForm
        // clears.
        setContentPane(form);

        accountLabel.setBounds(new Rectangle(10, 10, 100, 20));
        accountInput.setBounds(new Rectangle(110, 10, 90, 20));
        clientNameField.setBounds(new Rectangle(205, 10, 195, 20));
        clientNameField.setEditable(false);
        sideLabel.setBounds(new Rectangle(10, 35, 100, 20));
        // A JLabel is transparent by default; once opaque, it paints the background colour that
        // showSide sets.
        sideLabel.setOpaque(true);
        sideBox.setBounds(new Rectangle(110, 35, 90, 20));
        marketLabel.setBounds(new Rectangle(210, 35, 80, 20));
        marketBox.setBounds(new Rectangle(290, 35, 110, 20));
        orderTypeLabel.setBounds(new Rectangle(10, 60, 100, 20));
        orderTypeBox.setBounds(new Rectangle(110, 60, 90, 20));
        orderIdLabel.setBounds(new Rectangle(210, 60, 80, 20));
        orderIdField.setBounds(new Rectangle(290, 60, 110, 20));
        orderIdField.setEditable(false);
        volumeLabel.setBounds(new Rectangle(10, 85, 100, 20));
        volumeInput.setBounds(new Rectangle(110, 85, 90, 20));
        symbolLabel.setBounds(new Rectangle(210, 85, 80, 20));
        symbolInput.setBounds(new Rectangle(290, 85, 110, 20));
        priceLabel.setBounds(new Rectangle(10, 110, 100, 20));
        priceInput.setBounds(new Rectangle(110, 110, 90, 20));
        stopLabel.setBounds(new Rectangle(210, 110, 80, 20));
        stopField.setBounds(new Rectangle(290, 110, 110, 20));
        referenceLabel.setBounds(new Rectangle(10, 135, 100, 20));
        referenceInput.setBounds(new Rectangle(110, 135, 90, 20));
        tagLabel.setBounds(new Rectangle(210, 135, 80, 20));
        tagInput.setBounds(new Rectangle(290, 135, 110, 20));
        passwordLabel.setBounds(new Rectangle(10, 160, 100, 20));
        passwordInput.setBounds(new Rectangle(110, 160, 90, 20));
        codeLabel.setBounds(new Rectangle(210, 160, 80, 20));
        codeInput.setBounds(new Rectangle(290, 160, 110, 20));
        pinLabel.setBounds(new Rectangle(10, 185, 100, 20));
        pinInput.setBounds(new Rectangle(110, 185, 90, 20));
        submitButton.setBounds(new Rectangle(110, 220, 90, 25));
        clearButton.setBounds(new Rectangle(210, 220, 90, 25));
        messageField.setBounds(new Rectangle(10, 260, 390, 22));
        messageField.setEditable(false);
        // Red text for the faults checkOrderValid writes here.
        messageField.setForeground(Color.red);

        clientFieldHandler = new ClientFieldFocusHandler(this);
        accountInput.addFocusListener(clientFieldHandler);
        accountInput.addActionListener(new OrderPanelActionListener(this));
        priceInput.addActionListener(new TradeTypeListener(this));
        sideBox.addActionListener(new OrderFormActionListener(this));
        orderTypeBox.addActionListener(new OrderFormActionListener(this));
        submitButton.addActionListener(new OrderSubmitListener(this));
        clearButton.addActionListener(new ClearListener(this));
        // These four fields get this listener in addition to the shared KeyHandler below, so their
        // key presses reach both.
        passwordInput.addKeyListener(new EnterKeySubmitListener(this));
        codeInput.addKeyListener(new EnterKeySubmitListener(this));
        pinInput.addKeyListener(new EnterKeySubmitListener(this));
        tagInput.addKeyListener(new EnterKeySubmitListener(this));
        KeyHandler keyHandler = new KeyHandler(this);
        // Every field the user types in; the read-only clientNameField, orderIdField and
        // messageField are left out.
        JTextField[] fields = {accountInput, volumeInput, symbolInput, priceInput, stopField, referenceInput, tagInput, passwordInput, codeInput, pinInput};
        for (int i = 0; i < fields.length; i++) {
            fields[i].addKeyListener(keyHandler);
        }

        form.add(accountLabel);
        form.add(accountInput);
        form.add(clientNameField);
        form.add(sideLabel);
        form.add(sideBox);
        form.add(marketLabel);
        form.add(marketBox);
        form.add(orderTypeLabel);
        form.add(orderTypeBox);
        form.add(orderIdLabel);
        form.add(orderIdField);
        form.add(volumeLabel);
        form.add(volumeInput);
        form.add(symbolLabel);
        form.add(symbolInput);
        form.add(priceLabel);
        form.add(priceInput);
        form.add(stopLabel);
        form.add(stopField);
        form.add(referenceLabel);
        form.add(referenceInput);
        form.add(tagLabel);
        form.add(tagInput);
        form.add(passwordLabel);
        form.add(passwordInput);
        form.add(codeLabel);
        form.add(codeInput);
        form.add(pinLabel);
        form.add(pinInput);
        form.add(submitButton);
        form.add(clearButton);
        form.add(messageField);
    }

    /**
     * Sends the form as the Submit button does.
     */
    void submit() {
        // doClick(0) presses the button with no visible delay and fires its action listeners. A
        // disabled button does not fire, so this submits nothing while submitButton is off.
        submitButton.doClick(0);
    }

    /**
     * Checks the entered order; the first fault found goes to messageField.
     */
    boolean checkOrderValid(String orderType, String volume, String symbol, String price, String account, String password, String code, String pin, String tag) {
        // An empty message means valid. Each later check runs only while it is still empty, so
        // only the first fault is shown.
        String message = "";
        try {
            if (volume.equals("")) {
                message = "Please enter Volume.";
            } else if (Integer.parseInt(volume) <= 0) {
                message = "Invalid Volume.";
            }
        } catch (Exception e) {
            message = "Invalid Volume.";
        }
        if (message.equals("") && symbol.equals("")) {
            message = "Please enter Symbol.";
        }
        // Price is skipped for MARKET in any letter case. For other types 12.5 passes, while 0, -1
        // or text give Invalid Price.
        if (message.equals("") && !orderType.equalsIgnoreCase("MARKET")) {
            try {
                if (Double.parseDouble(price) <= 0) {
                    message = "Invalid Price.";
                }
            } catch (Exception e) {
                message = "Invalid Price.";
            }
        }
        if (message.equals("") && pin.equals("")) {
            message = "Please enter PIN.";
        }
        // Set even when valid, so the empty string clears an earlier fault message.
        messageField.setText(message);
        return message.equals("");
    }

    /**
     * Back to a new order of the current side: entries cleared, every field editable again.
     */
    void resetForm() {
        // The type goes back to LIMIT first, because showSide returns early while it is CANCEL or
        // CHANGE and would not restore the title and colour.
        orderTypeBox.setSelectedItem("LIMIT");
        symbolInput.setText("");
        orderIdField.setText("");
        volumeInput.setText("");
        priceInput.setText("");
        stopField.setText("");
        referenceInput.setText("");
        tagInput.setText("");
        passwordInput.setText("");
        codeInput.setText("");
        pinInput.setText("");
        // These are enabled unconditionally, whatever state they were left in.
        sideBox.setEnabled(true);
        marketBox.setEnabled(true);
        orderTypeBox.setEnabled(true);
        accountInput.setEnabled(true);
        symbolInput.setEnabled(true);
        volumeInput.setEnabled(true);
        // A null background makes the panel show its parent's background again.
        form.setBackground(null);
        showSide();
        setEnabled(true);
    }

    /**
     * Shows the name of the client in the account field.
     */
    void refresh() {
        // Passes null as the event, so this works only while the handler's focusLost does not read
        // it.
        clientFieldHandler.focusLost(null);
    }

    void handleKey(KeyEvent e) {
        // Only Escape is handled: it disposes the form, and other keys are ignored.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }

    void handleAction(ActionEvent e) {
        // The source tells the two combo boxes apart. MARKET disables price entry and any other
        // type enables it, matching checkOrderValid skipping price for MARKET.
        if (e.getSource() == orderTypeBox) {
            priceInput.setEnabled(!"MARKET".equals(orderTypeBox.getSelectedItem()));
        } else if (e.getSource() == sideBox) {
            showSide();
        }
    }

    // title and side colour of a new order follow the side
    private void showSide() {
        // While cancelling or changing, the current title and colour are kept.
        if ("CANCEL".equals(orderTypeBox.getSelectedItem()) || "CHANGE".equals(orderTypeBox.getSelectedItem())) {
            return;
        }
        // BUY and LBUY count as buying; SELL, SHORT and anything else get the sell title and the
        // second colour.
        if (sideBox.getSelectedItem().equals("BUY") || sideBox.getSelectedItem().equals("LBUY")) {
            setTitle("Buy Order");
            sideLabel.setBackground(new Color(0, 199, 199));
        } else {
            setTitle("Sell Order");
            sideLabel.setBackground(new Color(206, 178, 181));
        }
    }
}
