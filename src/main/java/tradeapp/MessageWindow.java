/*
 * Shows notices in a read-only text pane on a dark blue background. append adds each one at the
 * end with its own foreground and background attributes, so neighbouring lines can differ in
 * colour.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * The "Message Window": one line per notice, in the colours the writer gives.
 */
final class MessageWindow extends JInternalFrame {

    JTextPane textPane = new JTextPane();
    JScrollPane scrollPane = new JScrollPane();

    MessageWindow() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setTitle("Message Window");
        setResizable(true);
        setIconifiable(true);
        getContentPane().setLayout(null);
        setBounds(new Rectangle(10, 400, 500, 150));
        // The user cannot edit the pane, but append still inserts through the document.
        textPane.setEditable(false);
        textPane.setBackground(new Color(36, 83, 125));
        scrollPane.setBounds(new Rectangle(0, 0, 490, 120));
        scrollPane.getViewport().add(textPane);
        getContentPane().add(scrollPane);
        setVisible(true);
    }

    /**
     * Adds one line of text in these colours.
     */
    void append(String text, Color fg, Color bg) {
        // A fresh attribute set per call keeps one line's colours from carrying over to the next.
        SimpleAttributeSet style = new SimpleAttributeSet();
        StyleConstants.setForeground(style, fg);
        StyleConstants.setBackground(style, bg);
        try {
            // Inserting at the current length appends; a failed insert is dropped with no message.
            textPane.getDocument().insertString(textPane.getDocument().getLength(), text + "\n", style);
        } catch (Exception e) {}
    }
}
