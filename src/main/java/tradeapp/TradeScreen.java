package tradeapp;

import javax.swing.JButton;
import javax.swing.JInternalFrame;

/**
 * A window of steps that ScreenStepListener resets to step one. No window of the program extends
 * it.
 */
abstract class TradeScreen extends JInternalFrame {

    JButton nextButton = new JButton();
    JButton backButton = new JButton();
    JButton submitButton = new JButton();
    JButton cancelButton = new JButton();
    JButton resetButton = new JButton();

    abstract void refreshItems();

    abstract void setStep(int step);
}
