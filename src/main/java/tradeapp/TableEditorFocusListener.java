package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that gives the focus to the editor of a {@link TablePanel}.
 */
final class TableEditorFocusListener implements ActionListener {
    /** Table whose editor gets the focus */
    private TablePanel table;
    /**
     * Constructor.
     * @param table table whose editor gets the focus
     */
    TableEditorFocusListener(TablePanel table) { this.table = table; }
    /**
     * Sets the focus on {@link TablePanel#editor}.
     */
    @Override public final void actionPerformed(ActionEvent e) { table.editor.grabFocus(); }
}
