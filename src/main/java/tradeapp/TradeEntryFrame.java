package tradeapp;
import java.text.DecimalFormat;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;

public class TradeEntryFrame extends JInternalFrame 
implements InternalFrameListener  {

  
  //*** number formatting
  DecimalFormat amountFormat; 
 
  //*** tables
  private JTable mainTable, detailTable;
  /**
   * Static, so every TradeEntryFrame shares this one 10-by-3 grid; a change made through one frame
   * shows in all. Cells start null.
   */
  private static String[][] tableData = new String[10][3];
  
  /**
   * Both label arrays hold 10 entries, each null until assigned.
   */
  private String[] rowLabels = new String[10];
  private String[] columnLabels = new String[10];
  private TradeRecord tradeRecord;
  
  /**
   * Starts empty rather than null.
   */
  String title = "";
  
  //*** table models/column models (main and detail)
  private DefaultTableModel mainModel = null; 
  /**
   * Both models stay null until set, so any use before then fails.
   */
  private DefaultTableModel detailModel = null; 
 
  private DefaultTableColumnModel mainColumnModel = null;
  private DefaultTableColumnModel detailColumnModel = null;

  
  private Border frameBorder;

  private JPanel topPanel = new JPanel(), 
                 middlePanel = new JPanel(), 
                 bottomPanel = new JPanel();
  
  
  private JLabel headerLabel = new JLabel();
  private JTextField formattedField = new InputTextField();
  private JLabel formattedLabel = new JLabel();
  JTextField inputField = new JTextField();
  FrameController controller;
  JTextField firstEntryField = new JTextField();
  JTextField secondEntryField = new JTextField();

  //*** references to text fields displayed by table

  private JLabel quantityLabel = new JLabel(),
                 typeLabel = new JLabel();

  //*** market types offered in the combo box
  private Object[] marketTypes = {"REG",
          "FUT", "ODL", "SIF", "IPO", "CSF", "KMT", "LMT", "IMT"};
  /**
   * Java runs field initializers in declaration order, so marketTypes must stay declared above
   * this line or it will not compile. "REG" is selected first.
   */
  JComboBox marketCombo = new JComboBox<>(marketTypes);
  private JLabel marketLabel = new JLabel();
 
  private JTextField accountField = new JTextField();
  private JTextField sideField = new JTextField();
  private JTextField thirdField = new JTextField();
  private JTextField fourthField = new JTextField();
  private JTextField fifthField = new JTextField();
  private JTextField sixthField = new JTextField();

} // end class
