package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A panel that holds a table: the focus it gains goes on to its pane, input, editor or header
 * field, its text component's text is selected, it is refreshed on an action, its header clicks
 * are passed to it and its lines are printed (TableFocusAdapter, PaneFocusAdapter,
 * PrintTop25Listener and the table's focus, refresh and click listeners). No panel of the program
 * is one, so its members are declared here for a panel that extends it.
 */
abstract class TablePanel extends JPanel {

    JComponent pane;
    JComponent component;
    JComponent input;
    JComponent editor;
    JComponent headerField;
    JComponent focusTarget;
    JTextField textComponent = new JTextField();
    LinkedList lines = new LinkedList();

    /**
     * The text followed by spaces up to the width, so printed columns line up.
     */
    static String pad(String text, int width) {
        StringBuffer sb = new StringBuffer(text);
        while (sb.length() < width) {
            sb.append(' ');
        }
        return sb.toString();
    }

    abstract void fillTableBuffer();

    abstract void refresh();

    abstract boolean hasSelection();

    abstract boolean isSelectionActive();

    abstract void onMouseClick(MouseEvent event);

    abstract void onHeaderMouseClick(MouseEvent event);

    abstract void onHeaderMousePress(MouseEvent event);

    abstract void sortColumn(int column);

static final class RefreshListener implements ActionListener {

    private TablePanel table;

    RefreshListener(TablePanel table) {
        this.table = table;
    }

    /**
     * Refreshes the shared table in place; this listener keeps no state of its own.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        table.refresh();
    }
}

static final class HeaderSortListener implements ActionListener {

  private TablePanel table;

  HeaderSortListener(TablePanel table) {
    this.table = table;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // Always sorts column 1, regardless of which header fired the event.
    table.sortColumn(1);
  }
}
}
