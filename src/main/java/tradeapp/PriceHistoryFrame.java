/*
 * Shows a symbol's daily price history in an internal frame. Building the frame picks a symbol,
 * either the one passed in or the one selected in the parent watch list, and sends a history
 * request through TradeClient. populate then takes the reply's fields, keeps them and rebuilds the
 * table, and saveCsv writes those same kept fields out as CSV. Closing the frame tells the client
 * to drop its history window, and losing focus hands the frame's title to the client.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileWriter;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class PriceHistoryFrame extends JInternalFrame implements InternalFrameListener
{

   JTextField symbolField = new UpperCaseTextField();
   private JButton viewButton = new JButton();
   private JLabel symbolLabel = new JLabel();

   JFileChooser fileChooser = new JFileChooser();

   /**
    * Reply fields saved by populate and read again by saveCsv; it stays null until the first
    * populate, so a save before then throws inside saveCsv and returns false.
    */
   String[] storedArgs;

   TradeClient tradeClient;

   private MarketWatch parentFrame;

   /**
    * These three arrays run in parallel, one entry per column, and must keep the same length of
    * six.
    */
   private String[] columnNames = new String[] {"Date", "Open", "High", "Low", "Close", "Volume"};
   private String[] columnTypes = new String[] {"string", "float", "float", "float", "float", "int"};
   private int[] columnWidths = new int[] {60, 50, 50, 50, 50, 80};

   JTableComponent historyTable = new JTableComponent(columnNames, columnWidths, columnTypes);

   private boolean hasInitialSymbol;
   private String initialSymbol;

   private JButton graphHistoryButton = new JButton();
   private JButton saveButton = new JButton();


   /**
    * With no client or parent frame, requestGraph sends nothing and no symbol is filled from a
    * selection.
    */
   public PriceHistoryFrame()
   {
      try
      {
         initComponents();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }


   public PriceHistoryFrame(TradeClient client, MarketWatch parentFrame, boolean hasInitialSymbol, String initialSymbol)
   {
      // Arguments are title, resizable, closable, not maximizable, not iconifiable.
      super("Price History", true, true, false, false);
      this.tradeClient = client;
      this.parentFrame = parentFrame;

      this.hasInitialSymbol = hasInitialSymbol;
      this.initialSymbol = initialSymbol;

      SwingUtilities.updateComponentTreeUI(this);

      // Escape runs one shared close action, bound on the frame, the table, the symbol field and
      // the View button so it works wherever focus sits.
      CloseHoldingAction closeAction = new CloseHoldingAction(this);
      getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
      getActionMap().put("closeHolding", closeAction);
      historyTable.getInputMap().put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
      historyTable.getActionMap().put("closeHolding", closeAction);

      symbolField.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
      symbolField.getActionMap().put("closeHolding", closeAction);

      viewButton.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ESCAPE"), "closeHolding");
      viewButton.getActionMap().put("closeHolding", closeAction);

      // initComponents may already send a request, so the client and parent fields must be set
      // before this call.
      try
      {
         initComponents();
         show();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }


   private void initComponents()
   {
      java.util.List logHistoryList = new LinkedList();
      Border etchedBorder = BorderFactory.createRaisedBevelBorder();

      Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
      TitledBorder titledBorder1 = new TitledBorder("");
      TitledBorder titledBorder2 = new TitledBorder("");

      // With a null layout every child needs explicit bounds, as set below.
      getContentPane().setLayout(null);
      addInternalFrameListener(this);

      getContentPane().setBackground(Color.lightGray);
      addComponentListener(new FrameComponentListener(this));
      symbolField.setText("");
      symbolField.setBounds(new Rectangle(72,  15, 66, 25));
      symbolField.addActionListener(new SymbolFieldListener(this));

      viewButton.setBounds(new Rectangle(143, 15, 73, 26));
      viewButton.setText("View");
      viewButton.addActionListener(new ViewButtonListener(this));

      symbolLabel.setText("SYMBOL");
      symbolLabel.setBounds(new Rectangle(25,  17, 50, 18));
      historyTable.setBounds(new Rectangle(19, 45, 377, 419));
      historyTable.addMouseListener(new HistoryTableMouseListener(this));

      graphHistoryButton.setBounds(new Rectangle(294, 15, 103, 26));
      graphHistoryButton.setText("Graph History");
      graphHistoryButton.addActionListener(new GraphButtonListener(this));

      saveButton.setBounds(new Rectangle(231, 15, 60, 26));
      saveButton.setText("Save");
      saveButton.addActionListener(new SaveFileListener(this));

      // Save and Graph History are left out here; requestGraph adds them once a request is sent.
      getContentPane().add(symbolLabel, null);
      getContentPane().add(symbolField, null);
      getContentPane().add(viewButton, null);
      getContentPane().add(historyTable, null);
      setBounds(new Rectangle(100, 100, 420, 500));
      setFrameIcon(new ImageIcon(PriceHistoryFrame.class.getResource("/tradeapp/vtraeInnerFrame.png")));

      addFocusListener(new FrameFocusListener(PriceHistoryFrame.this));

      // A symbol passed in takes priority over the parent's selected row.
      if (hasInitialSymbol)
      {
         symbolField.setText(initialSymbol);
      }
      else
      {
         fillSymbolFromSelection();
      }

      requestGraph();
   }


   private void fillSymbolFromSelection()
   {
      if (parentFrame != null && parentFrame.selectedRow >= 0)
      {
         // Column 1 of the parent table holds a JTextField per cell, whose text is the symbol.
         JTextField selectedCell = (JTextField) parentFrame.table.getValueAt(parentFrame.selectedRow, 1);
         symbolField.setText(selectedCell.getText());
      }
   }


   private void requestGraph()
   {
      if (parentFrame != null)
      {
         try
         {
            // A blank symbol returns before the table is cleared or anything is sent.
            if (symbolField.getText().trim().isEmpty())
            {
               return;
            }
            clearTable();
            // For example, a field holding " ibm " sends "~HGRAPH|IBM|$".
            TradeClient.sendMessage("~HGRAPH|" + symbolField.getText().trim().toUpperCase() + "|$");
            // Adding a component that is already in this pane moves it rather than duplicating it,
            // so repeated requests add nothing new.
            getContentPane().add(saveButton, null);
            getContentPane().add(graphHistoryButton, null);
            getContentPane().add(symbolField, null);
            getContentPane().add(viewButton, null);
            getContentPane().add(symbolLabel, null);
            // the added buttons show at once, not only when the pointer passes over them
            repaint();
         }
         catch (Exception e)
         {

         }
      }
   }


   /**
    * Expects at least five fields: args[0] is the symbol, args[1] to args[4] are skipped, and from
    * index 5 each group of six fields makes one row.
    */
   public final void populate(String[] args)
   {
      storedArgs = args;
      clearTable();
      symbolField.setText(args[0]);
      String[] displayArgs = new String[args.length - 5];
      for (int i = 0; i < displayArgs.length; i++)
      {
         displayArgs[i] = args[i + 5];
      }

      // Whole groups only: 17 fields leave 12, giving 2 rows; a shorter trailing group is dropped.
      int nbrOfRows = displayArgs.length / 6;
      for (int row = 0; row < nbrOfRows; row++)
      {
         // Open takes group field 3, High field 1, Low field 2 and Close field 4, so the order
         // differs from the reply's own. A non-numeric field throws and leaves the rows added so
         // far.
         Object[] display =
         {
            displayArgs[row * 6],
            new Float(displayArgs[row * 6 + 3]),
            new Float(displayArgs[row * 6 + 1]),
            new Float(displayArgs[row * 6 + 2]),
            new Float(displayArgs[row * 6 + 4]),
            Vtrade.formatVolume(new Long(displayArgs[row * 6 + 5]).longValue())
         };

         historyTable.model.addRow(display);
      }
   }


   private void clearTable()
   {
      // The count is read once and row 0 is removed each pass, so indexes never shift past the
      // end.
      int nbrRows = historyTable.model.getRowCount();
      for (int i = 0; i < nbrRows; i++)
      {
         historyTable.model.removeRow(0);
      }
      try
      {
         // Pauses the calling thread for 10 ms after clearing.
         Thread.currentThread().sleep(10);
      }
      catch (InterruptedException er)
      {
      }
   }


   public void internalFrameClosing(InternalFrameEvent e)
   {
      // Tells the client that this history window is going away.
      tradeClient.removeHistoryWindow();
   }


   public void internalFrameClosed(InternalFrameEvent e)
   {

   }


   public void internalFrameOpened(InternalFrameEvent e)
   {
   }


   public void internalFrameIconified(InternalFrameEvent e)
   {
   }


   public void internalFrameDeiconified(InternalFrameEvent e)
   {
   }


   public void internalFrameActivated(InternalFrameEvent e)
   {
   }


   public void internalFrameDeactivated(InternalFrameEvent e)
   {
      // Passes this frame's title to the client whenever the frame loses activation.
      tradeClient.setActiveTitle(getTitle());
   }


   final void onViewClicked()
   {
      String symbol = symbolField.getText().trim();
      if (symbol.equalsIgnoreCase(""))
      {
         // An empty symbol shows an error dialog and returns focus to the field without sending
         // anything.
         JOptionPane.showMessageDialog(this, "Please enter Company Symbol ", "Empty Symbol", JOptionPane.ERROR_MESSAGE, new ImageIcon("Alert.gif"));
         symbolField.grabFocus();
         return;
      }
      requestGraph();
   }


   /**
    * Returns false for a null path or for any failure while building or writing the file, and true
    * once the file is written.
    */
   final boolean saveCsv(String filePath)
   {
      if (filePath == null)
      {
         return false;
      }
      try
      {
         File outFile = new File(filePath);
         String record = "";
         // Re-parses the kept reply with the same layout as populate, including its column
         // reordering.
         String[] displayArgs = new String[storedArgs.length - 5];
         for (int i = 0; i < displayArgs.length; i++)
         {
            displayArgs[i] = storedArgs[i + 5];
         }

         int nbrOfRows = displayArgs.length / 6;
         for (int row = 0; row < nbrOfRows; row++)
         {
            // Prices pass through Float, so "10" is written as "10.0", while volume is written
            // raw; each line ends with CRLF.
            record += displayArgs[row * 6] + ","
               + new Float(displayArgs[row * 6 + 3]) + ","
               + new Float(displayArgs[row * 6 + 1]) + ","
               + new Float(displayArgs[row * 6 + 2]) + ","
               + new Float(displayArgs[row * 6 + 4]) + ","
               + displayArgs[row * 6 + 5] + "\r\n";

         }
         // The whole file is built in memory and written in one call, once every row has parsed.
         FileWriter csv = new FileWriter(outFile);
         // The writer overwrites any existing file, and close runs even if write throws.
         try
         {
            csv.write(record);
         }
         finally
         {
            csv.close();
         }
         return true;
      }
      catch (Exception e)
      {
         return false;
      }
   }

}
