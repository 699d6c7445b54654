/*
 * Builds the window around the candle chart: a grey strip at the top holds the RANGE label and
 * combo, and the chart fills the centre. The chart is built in the constructor before jbInit runs,
 * because jbInit places it in the layout. The combo's listener is added in jbInit with this
 * window, so the listener can reach the chart through the graph field.
 */
package tradeapp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The "Graph History" window of a price history: the candle chart and the range combo that sets
 * its horizontal step (entry k gives range k+1).
 */
final class GraphHistoryView extends JInternalFrame
{
    GraphHistroy graph;
    JComboBox rangeBox = new JComboBox(new String[] {"1", "2", "3", "4", "5"});
    private JPanel controlPanel = new JPanel();
    private JLabel rangeLabel = new JLabel();

    GraphHistoryView(String symbol, String[][] candles)
    {
        // Resizable, closable and maximizable, but not iconifiable.
        super("Graph History - " + symbol, true, true, true, false);
        graph = new GraphHistroy(candles);
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        getContentPane().setLayout(new BorderLayout());
        controlPanel.setBackground(Color.lightGray);
        rangeLabel.setText("RANGE");
        rangeBox.addActionListener(new SelectionRepaintListener(this));
        controlPanel.add(rangeLabel, null);
        controlPanel.add(rangeBox, null);
        getContentPane().add(controlPanel, BorderLayout.NORTH);
        getContentPane().add(graph, BorderLayout.CENTER);
        setBounds(new Rectangle(150, 120, 520, 360));
        // The icon is loaded from the classpath; any failure here is caught and printed by the
        // constructor.
        setFrameIcon(new ImageIcon(GraphHistoryView.class.getResource("/tradeapp/vtraeInnerFrame.png")));
    }
}
