package tradeapp;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The symbol list of the market watch: all symbols, or index-wise (the index radio) the symbols of
 * the index chosen in symbolCombo. The list comes from the market-data link ("~SYMBOLS" reply,
 * MarketDataUpdater) into symbolListModel.
 */
final class IndexPanel extends JPanel {

    static DefaultListModel symbolListModel = new DefaultListModel();

    DataLoader sender;
    String mode = "ALL";
    JRadioButton indexRadio = new JRadioButton("Index Wise");
    JComboBox modeCombo = new JComboBox(new String[] {"ALL", "INDEX WISE"});
    JComboBox symbolCombo = new JComboBox();
    JTextField rangeField = new JTextField();
    JTextField filterField = new JTextField();
    JTextField limitField = new JTextField();
    JButton refreshButton = new JButton("Refresh");
    JList symbolList = new JList(symbolListModel);
    JScrollPane listScroll = new JScrollPane();

    IndexPanel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setLayout(null);
        indexRadio.setBounds(new Rectangle(5, 5, 140, 20));
        modeCombo.setBounds(new Rectangle(5, 28, 140, 20));
        symbolCombo.setBounds(new Rectangle(5, 51, 140, 20));
        rangeField.setBounds(new Rectangle(5, 74, 45, 20));
        filterField.setBounds(new Rectangle(52, 74, 45, 20));
        limitField.setBounds(new Rectangle(99, 74, 46, 20));
        refreshButton.setBounds(new Rectangle(5, 97, 140, 22));
        listScroll.setBounds(new Rectangle(5, 122, 140, 260));
        indexRadio.addActionListener(new IndexModeListener(this));
        refreshButton.addActionListener(new RefreshListener(this));
        listScroll.getViewport().add(symbolList);
        this.add(indexRadio);
        this.add(modeCombo);
        this.add(symbolCombo);
        this.add(rangeField);
        this.add(filterField);
        this.add(limitField);
        this.add(refreshButton);
        this.add(listScroll);
    }

    /**
     * Stops showing the symbols of the running list; the next reply fills it anew.
     */
    void stopFeed() {
        symbolListModel.clear();
    }

    /**
     * Asks the market-data link for the symbol list of the current mode.
     */
    void refreshSymbols() {
        mode = (String) modeCombo.getSelectedItem();
        if (mode.equals("INDEX WISE")) {
            sender.send("~SYMBOLS|INDEX|" + symbolCombo.getSelectedItem() + "$");
        } else {
            sender.send("~SYMBOLS|ALL|$");
        }
    }

    static final class RefreshListener implements ActionListener
    {	
    	private IndexPanel panel;

    	RefreshListener (IndexPanel panel) 
    	{
    		this.panel=panel;
    	}
    	
    	@Override
    	public final void actionPerformed(ActionEvent actionEvent)
    	{
    		// Stops the running feed first, then reloads the symbol list.
    		this.panel.stopFeed();
    		this.panel.refreshSymbols();		
    	} 
    }
}
