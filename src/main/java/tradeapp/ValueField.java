package tradeapp;

import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.JTextField;

/**
 * A price field: Up and Down step its value by 0.01 (ArrowKeyListener) and only the keys of a
 * number are typed into it (ArrowKeyListener, KeyTypedForwarder). No window of the program has
 * one.
 */
final class ValueField {

    JTextField textField = new JTextField();
    NumberFormat format = new DecimalFormat("0.00");

    ValueField() {
        textField.addKeyListener(new ArrowKeyListener(this));
    }

    /**
     * The value rounded to two decimals.
     */
    static double formatValue(float value) {
        return Math.round(value * 100) / 100.0;
    }

    /**
     * Drops a typed key that is neither a digit nor the decimal point.
     */
    static void keyTyped(KeyEvent event) {
        char c = event.getKeyChar();
        if (!Character.isDigit(c) && c != '.' && c != KeyEvent.VK_BACK_SPACE) {
            event.consume();
        }
    }
}
