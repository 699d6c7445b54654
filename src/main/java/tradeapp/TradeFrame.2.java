package tradeapp;
import java.util.LinkedList;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.InternalFrameListener;

public class TradeFrame extends JInternalFrame implements
        InternalFrameListener {
    /**
     * Raw list, so elements come back as Object and need a cast when read.
     */
    LinkedList items;
    private JLabel statusLabel;
    private Border border;
    JTextField textField;
    private JButton button1;
    private JLabel infoLabel;
    TradeClient client;
    private String[] headers;
    private String[] columnNames;
    private int[] columnWidths;
    JTableComponentGrpHeaderSec headerSection;
    private String[] rowNames;
    private String[] labels;
    private int[] sizes;
    JTableComponentGrpHeader header;
    private JButton button2;
    private JButton button3;
    private JButton button4;
    private JButton button5;
    private JButton button6;
    private JButton button7;
    private JButton button8;
    /**
     * Blank final fields, so every constructor must assign each of these panels exactly once, and
     * none can be replaced later.
     */
    private final JPanel panel1,panel2,panel3,panel4;
}
