package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * The view that the TradeView listeners (refresh, popup on a right click, hover, filter off) serve.
 * No panel of the program is one.
 */
abstract class TradeView extends JPanel {

    JPopupMenu popupMenu = new JPopupMenu();
    TradeClient tradeModel;

    abstract void refresh();

static final class TradeActionListener implements ActionListener {
	
	private TradeView view;
	
	TradeActionListener(TradeView view) {
		this.view = view;
	}
	
	/**
	 * Every action event refreshes the view; the event's details are ignored.
	 */
	public final void actionPerformed(ActionEvent e) {
		view.refresh();
	}
}

/**
 * The event's details are ignored; every action just refreshes the view.
 */
static final class RefreshOnAction implements ActionListener {
	private TradeView view;

	RefreshOnAction(TradeView view) {
		this.view = view;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		view.refresh();
	}
}
}
