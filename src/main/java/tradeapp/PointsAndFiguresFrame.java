/*
 * This internal frame collects a symbol, block size and reversal value, sends them as one request
 * over the client's connection, and hosts the points-and-figures graph. The View button, or Enter
 * in any of the three text fields, calls submitFigure, which clears and repaints the graph before
 * writing the request. During setup the symbol can be prefilled from the market watch's selected
 * row. Closing the frame notifies TradeClient, and once it is closed an encoded S9 message is
 * written on a separate static stream.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class PointsAndFiguresFrame
  extends JInternalFrame implements InternalFrameListener
{
  private JPanel mainPanel = new JPanel();
  private BorderLayout borderLayout = new BorderLayout();
  /**
   * Package-visible like symbolField and tradeClient; submitFigure sets its data to an empty
   * string and repaints it before each request.
   */
  GraphPointsAndFigures graph =
    new GraphPointsAndFigures(SystemColor.white, SystemColor.BLACK, 11,
                              SystemColor.GREEN, SystemColor.RED);
  private JPanel controlPanel = new JPanel();
  private JButton viewButton = new JButton();
  JTextField symbolField = new JTextField();
  private JLabel symbolLabel = new JLabel();
  TradeClient tradeClient;
  private MarketWatch marketWatch;
  private GridLayout controlLayout = new GridLayout();
  private JLabel blockSizeLabel = new JLabel();
  private JTextField blockSizeField = new JTextField();
  private JLabel reversalLabel = new JLabel();
  private JTextField reversalField = new JTextField();

  /**
   * @param tradeClient
   * @param marketWatch
   */
  public PointsAndFiguresFrame(TradeClient tradeClient,
                               MarketWatch marketWatch)
  {
	// The flags make the frame resizable and closable but neither maximizable nor iconifiable.
	super("Points and Figures", true, true, false, false);
    this.tradeClient = tradeClient;
    this.marketWatch = marketWatch;
	// Both fields must be assigned before this call, because jbInit reads marketWatch to prefill
	// the symbol; an exception here is only printed, so the frame may come up partly built.
	try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
	addFocusListener(new FrameFocusListener(this));
	// ESCAPE closes the frame from the frame itself and from each input component
	CloseWindowAction escapeAction = new CloseWindowAction(this);
	 // The plain getInputMap is the WHEN_FOCUSED map, so it acts only while the frame itself holds
	 // focus; the child bindings below cover focus inside a field or the button.
	 getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "thisFrame");
	 getActionMap().put("thisFrame", escapeAction);
	 symbolField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "thisFrame");
	 symbolField.getActionMap().put("thisFrame", escapeAction);
	 blockSizeField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "thisFrame");
	 blockSizeField.getActionMap().put("thisFrame", escapeAction);
	 reversalField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "thisFrame");
	 reversalField.getActionMap().put("thisFrame", escapeAction);
	 viewButton.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "thisFrame");
	 viewButton.getActionMap().put("thisFrame", escapeAction);
  }


  /**
   * @throws Exception
   */
  private void jbInit() throws Exception
  {
    mainPanel.setBackground(Color.lightGray);
    mainPanel.setLayout(borderLayout);
    viewButton.setText("View");
    viewButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          submitFigure();
        }
      });
    symbolField.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          submitFigure();
        }
      });
    // The no-argument GridLayout puts every added component in a single row, so the seven controls
    // sit side by side.
    controlPanel.setLayout(controlLayout);
    symbolField.setText("");
    symbolLabel.setText("SYMBOL  ");
    blockSizeLabel.setText("BLOCK SIZE");
    reversalLabel.setText("REVERSAL");
    blockSizeField.setText("");
    blockSizeField.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          submitFigure();
        }
      });
    reversalField.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          submitFigure();
        }
      });
    this.getContentPane().add(mainPanel, BorderLayout.CENTER);
    mainPanel.add(graph, BorderLayout.CENTER);
    mainPanel.add(controlPanel, BorderLayout.SOUTH);
    controlPanel.add(symbolLabel, null);
    controlPanel.add(symbolField, null);
    controlPanel.add(blockSizeLabel, null);
    controlPanel.add(blockSizeField, null);
    controlPanel.add(reversalLabel, null);
    controlPanel.add(reversalField, null);
    controlPanel.add(viewButton, null);
    this.setBounds(300, 200, 480, 300);
    this.setFrameIcon(new ImageIcon(PointsAndFiguresFrame.class.getResource("/tradeapp/vtraeInnerFrame.png")));
    addInternalFrameListener(this);
    // The frame is shown here, before the prefill below and before the constructor adds the focus
    // listener and ESCAPE bindings.
    this.show();
    // Prefill the symbol from the selected table row
    if(marketWatch != null && marketWatch.selectedRow >= 0)
    {
      // Column 1 of the market watch model is expected to hold a JTextField per row; a cell of
      // another type makes the cast throw, which the constructor's catch prints.
      JTextField textField = (JTextField)marketWatch.model.getValueAt(marketWatch.selectedRow,
                                                                1);
      symbolField.setText(textField.getText());
    }
  }


  /**
   * Sends the request F|SYMBOL|blockSize|reversal when all fields are filled.
   */
  final void submitFigure()
  {
    // Without the market watch nothing is sent.
    if(marketWatch != null)
    {
      // Any exception while writing is swallowed, so a failed send leaves the graph cleared with
      // no message.
      try
      {
        // Only blankness is checked, and block size and reversal are not parsed as numbers; for
        // example " ibm ", "5", "3" is sent as F|IBM|5|3.
        if(!symbolField.getText().trim().equals("") &&
           !blockSizeField.getText().trim().equals("") &&
           !reversalField.getText().trim().equals(""))
        {
          // The graph is emptied before the write, so if the write throws it stays blank.
          graph.data = "";
          graph.repaint();
          // This request goes unencoded through TradeClient.connection.out, unlike the encoded S9
          // on TradeClient.output at close.
          TradeClient.connection.out.writeUTF("F|" +
                                symbolField.getText().trim().toUpperCase() +
                               "|" + blockSizeField.getText().trim() +
                                "|" + reversalField.getText().trim());
        }
      }
      catch(Exception e)
      {}
    }
  }


  /**
   * On a normal close closeFigureFrame runs here and again in internalFrameClosed, once for each
   * event.
   */
  public void internalFrameClosing(InternalFrameEvent e)
  {
    tradeClient.closeFigureFrame();
  }
  public void internalFrameClosed(InternalFrameEvent e)
  {
    try
    {
      // S9 goes through the encoder on the static TradeClient stream, not the market link;
      // a write failure is ignored so closeFigureFrame still runs.
      TradeClient.output.writeUTF(TradeClient.encoder.encrypt("S9"));
    }
    catch(Exception ignored)
    {}
    tradeClient.closeFigureFrame();
  }
  /**
   * The other listener events need no handling and are left empty to satisfy
   * InternalFrameListener.
   */
  public void internalFrameOpened(InternalFrameEvent e)
  {}
  public void internalFrameIconified(InternalFrameEvent e)
  {}
  public void internalFrameDeiconified(InternalFrameEvent e)
  {}
  public void internalFrameActivated(InternalFrameEvent e)
  {}
  public void internalFrameDeactivated(InternalFrameEvent e)
  {}
}
