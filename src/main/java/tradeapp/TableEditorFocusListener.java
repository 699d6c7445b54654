package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that gives the focus to the editor of a {@link GroupHeaderTable2}.
 */
final class TableEditorFocusListener implements ActionListener {
    /** Table whose editor gets the focus */
    private GroupHeaderTable2 table;
    /**
     * Constructor.
     * @param table table whose editor gets the focus
     */
    TableEditorFocusListener(GroupHeaderTable2 table) { this.table = table; }
    /**
     * Sets the focus on {@link GroupHeaderTable2#editor}.
     */
    @Override public final void actionPerformed(ActionEvent e) { table.editor.grabFocus(); }
}
