package tradeapp;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel whose scrolled panel and bottom line follow its size (ScrollPaneResizeAdapter). No panel
 * of the program is one.
 */
abstract class ScrollPanePanel extends JPanel {

    JComponent panel;
    JComponent content;
}
