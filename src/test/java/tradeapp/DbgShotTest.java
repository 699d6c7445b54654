package tradeapp;
import java.awt.*;
import javax.swing.*;
import org.junit.Test;
public class DbgShotTest {
    static AbstractButton find(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText())) return (AbstractButton) k;
            if (k instanceof Container) { AbstractButton b = find((Container) k, text); if (b != null) return b; }
        }
        return null;
    }
    @Test
    public void print() throws Exception {
        StandIn.start();
        TradeClient client = StandIn.login("broker1", "secret2");
        PortfolioTest.order("BUY", 60, "OGDC", "112", "1002", "4321");
        PortfolioTest.order("SELL", 10, "HBL", "99", "1002", "4321");
        PortfolioTest.until("cl", () -> TradeClient.accountRecords.get("1002") != null);
        PortfolioFrame p = PortfolioTest.openPortfolio(client);
        SwingUtilities.invokeAndWait(() -> { p.sessionField.setText("1002"); p.sessionField.postActionEvent(); });
        Thread.sleep(1500);
        AbstractButton print = find(p.getContentPane(), "Print");
        SwingUtilities.invokeLater(print::doClick);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    System.out.println("DIALOG " + ((JDialog) w).getTitle());
                    AbstractButton b = find(((JDialog) w).getContentPane(), "Print");
                    if (b != null) { SwingUtilities.invokeAndWait(b::doClick); System.out.println("CLICKED"); end = 0; break; }
                }
            }
            Thread.sleep(100);
        }
        Thread.sleep(3000);
        for (Object l : p.rowList) System.out.println("LINE " + l);
    }
}
