/*
 * Shows an internal frame holding a twelve-column table of per-dealer trade and margin figures,
 * filled by the owning TradeClient through addTableRow. Each row is built from a string array of
 * parsed numbers, and two of its columns are ratios computed here. The Refresh button empties the
 * table model and then asks the client to refresh, so new rows replace old ones. Frame closing and
 * closed events report back to the client, and Escape is bound to a CloseWindowAction. The
 * constructor wires key bindings and listeners, then jbInit places the header labels, buttons and
 * table at fixed pixel positions.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class TradeAndMarginEquationFrame extends JInternalFrame implements InternalFrameListener{
    private JPanel headerPanel = new JPanel();
    JButton refreshButton = new JButton();
    private JButton printButton = new JButton();
    TradeClient tradeClient;
    private JLabel codeLabel = new JLabel("",JLabel.CENTER);
    private JLabel futureRsLabel = new JLabel("",JLabel.CENTER);
    private JLabel readyLabel = new JLabel("",JLabel.CENTER);
    /**
     * Column names repeat because jbInit lays group labels above them: READY (Rs.) over the first
     * Trade Limit and Exposure, FUTURE (Rs.) over the second pair, then READY and FUTURE over the
     * two IM/CM pairs.
     */
    private String[] headers={"Dealer","Code","Balance","Security","Trade Limit","Exposure","Trade Limit","Exposure","IM","CM","IM","CM"};
    private String[] columnTypes={"string","string","int","int","string","string","string","string", "int", "int", "int", "int"};
    private int[] columnWidths={60,50,80,80,80,80,80,80,40,40,40,40};
    /**
     * The header, type and width arrays each have twelve entries, and addTableRow builds rows of
     * the same length, one value per column.
     */
    JTableComponent table = new JTableComponent(headers,columnWidths,columnTypes);
    private JLabel readyRsLabel = new JLabel("",JLabel.CENTER);
    private JLabel futureLabel = new JLabel("",JLabel.CENTER);
    private JLabel accountLabel = new JLabel("",JLabel.CENTER);


    public TradeAndMarginEquationFrame(TradeClient tradeClient) {
         super("Trade & Margin Equation", true, true, false, false);
         new BorderLayout();
         this.tradeClient=tradeClient;
         SwingUtilities.updateComponentTreeUI( this );
         String[] headers={"Dealer","Code","Ready","Future","Position Taken","IM","MM","CM"};
         CloseWindowAction closeAction = new CloseWindowAction(this);
        // The frame's default input map only fires while the frame itself has focus.
        getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeTradeAndMarginEquation");
        getActionMap().put("closeTradeAndMarginEquation", closeAction);
        // The same action name on the refresh button, under WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
        // lets Escape still run the close action while that button holds focus.
        refreshButton.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"),"closeTradeAndMarginEquation");
        refreshButton.getActionMap().put("closeTradeAndMarginEquation",closeAction);
        this.addInternalFrameListener(this);
         this.show();
       try  {
            jbInit();
       } catch (Exception e) {
            e.printStackTrace();
            }
    }


  private void jbInit() throws Exception {
    Border border1 = BorderFactory.createEtchedBorder(new Color(248, 254, 255), new Color(121, 124, 136));
    // The null layout means every child's setBounds below decides where it appears; group label
    // widths match the sum of the column widths beneath them, for example ACCOUNT at 158 pixels
    // over Balance and Security at 80 each.
    this.getContentPane().setLayout(null);
    headerPanel.setBounds(new Rectangle(0, 0, 736, 58));
    headerPanel.setLayout(null);
    refreshButton.setBounds(new Rectangle(306, 7, 95, 21));
    refreshButton.setAlignmentY((float) 0.0);
    refreshButton.setNextFocusableComponent(printButton);
    refreshButton.setActionCommand("Refresh");
    // A relative resource name resolves against the tradeapp package, the same folder the absolute
    // path for the frame icon names.
    refreshButton.setIcon(new ImageIcon(TradeAndMarginEquationFrame.class.getResource("refresh.PNG")));
    refreshButton.setMnemonic('0');
    refreshButton.setText("Refresh");
    refreshButton.addActionListener(new TradeAndMarginEquationFrame_refreshButton_actionAdapter(this));
    printButton.setText("Print");
    printButton.setMnemonic('0');
    printButton.setIcon(new ImageIcon(TradeAndMarginEquationFrame.class.getResource("Print.PNG")));
    printButton.setActionCommand("Refresh");
    printButton.setAlignmentY((float) 0.0);
    printButton.setBounds(new Rectangle(407, 7, 81, 21));
    printButton.setEnabled(false);
    codeLabel.setBorder(BorderFactory.createLineBorder(Color.black));
    codeLabel.setOpaque(false);
    codeLabel.setText("Code");
    codeLabel.setBounds(new Rectangle(3, 38, 108, 19));
    futureRsLabel.setBorder(BorderFactory.createLineBorder(Color.black));
    futureRsLabel.setText("FUTURE (Rs.)");
    futureRsLabel.setBounds(new Rectangle(420, 38, 155, 19));
    readyLabel.setBorder(BorderFactory.createLineBorder(Color.black));
    readyLabel.setText("READY");
    readyLabel.setBounds(new Rectangle(574, 38, 79, 19));
    table.setBounds(new Rectangle(3, 56, 745, 391));
    readyRsLabel.setBounds(new Rectangle(267, 38, 154, 19));
    readyRsLabel.setText("READY (Rs.)");
    readyRsLabel.setBorder(BorderFactory.createLineBorder(Color.black));
    futureLabel.setBounds(new Rectangle(652, 38, 81, 19));
    futureLabel.setText("FUTURE");
    futureLabel.setBorder(BorderFactory.createLineBorder(Color.black));
    accountLabel.setBorder(BorderFactory.createLineBorder(Color.black));
    accountLabel.setText("ACCOUNT");
    accountLabel.setBounds(new Rectangle(110, 38, 158, 19));
    headerPanel.add(codeLabel, null);
    headerPanel.add(printButton, null);
    headerPanel.add(refreshButton, null);
    headerPanel.add(readyLabel, null);
    headerPanel.add(futureLabel, null);
    headerPanel.add(futureRsLabel, null);
    headerPanel.add(readyRsLabel, null);
    headerPanel.add(accountLabel, null);
    this.getContentPane().add(table, null);
    this.getContentPane().add(headerPanel, null);
    this.setFrameIcon(new ImageIcon(TradeAndMarginEquationFrame.class.getResource("/tradeapp/vtraeInnerFrame.png")));
    this.addFocusListener(new FrameFocusListener(this));
  }





   /**
    * Data needs at least eighteen entries, since indexes up to 17 are read. Each numeric string is
    * parsed as a float and truncated to an int. Any failure, such as a non-numeric field, a short
    * array or a code under three characters, skips the row and prints the code with the exception.
    */
   public final void addTableRow(String[] Data){
        try{
        int trFull = new Integer((new Float(Data[4])).intValue()).intValue();
        int expFull = new Integer((new Float(Data[5])).intValue()).intValue();
        int im = 0;
        int cm = 0;
        // The ratio is skipped when the divisor is zero, leaving 0. Integer division truncates:
        // with Data[9]=500, Data[1]="1000.7" (1000), Data[2]=200, Data[6]=300 and Data[4]="400.9"
        // (400), im is 2000/400 = 5.
        if(trFull != 0)
            im = (new Float((new Integer((new Float(Data[9])).intValue()).intValue() + new Integer((new Float(Data[1])).intValue()).intValue() + new Integer((new Float(Data[2])).intValue()).intValue() + new Integer((new Float(Data[6])).intValue()).intValue()) / trFull)).intValue();
        // Same sum pattern with Data[10] and Data[7], divided by the truncated Data[5].
        if(expFull != 0)
            cm = (new Float((new Integer((new Float(Data[10])).intValue()).intValue() + new Integer((new Float(Data[1])).intValue()).intValue() + new Integer((new Float(Data[2])).intValue()).intValue() + new Integer((new Float(Data[7])).intValue()).intValue()) / expFull)).intValue();
        // Dealer is the first three characters of the code. Trade limit and exposure columns take
        // Data[16], Data[4], Data[17] and Data[5] as raw strings; the computed im fills the first
        // CM column and cm the second.
        Object[] row = {Data[0].substring(0, 3),Data[0],new Integer((new Float(Data[1])).intValue()),new Integer((new Float(Data[8])).intValue()), Data[16], Data[4], Data[17], Data[5], new Integer((new Float(Data[11])).intValue()), im, new Integer((new Float(Data[12])).intValue()), cm};
        table.model.addRow(row);
        }catch(Exception ex){
         System.out.println(Data[0]+" | "+ex.toString());
       }
    }

    /**
     * Both this and internalFrameClosed call onEquationClosed, so the client hears of a close from
     * each event.
     */
    public void internalFrameClosing(InternalFrameEvent e) {
        tradeClient.onEquationClosed();
    }

    public void internalFrameClosed(InternalFrameEvent e) {
        tradeClient.onEquationClosed();
    }

    public void internalFrameOpened(InternalFrameEvent e) {
    }

    public void internalFrameIconified(InternalFrameEvent e) {
    }

    public void internalFrameDeiconified(InternalFrameEvent e) {
    }

    public void internalFrameActivated(InternalFrameEvent e) {
    }

    public void internalFrameDeactivated(InternalFrameEvent e) {
    }

}


/**
 * Reaches the frame's package-private table and tradeClient fields directly.
 */
class TradeAndMarginEquationFrame_refreshButton_actionAdapter implements java.awt.event.ActionListener {
  TradeAndMarginEquationFrame adaptee;

  TradeAndMarginEquationFrame_refreshButton_actionAdapter(TradeAndMarginEquationFrame adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    // Rows are cleared before the refresh request so rows added by that refresh are not appended
    // to the old ones.
    adaptee.table.model.setRowCount(0);
    adaptee.tradeClient.refreshTradeEquation();
  }
}
