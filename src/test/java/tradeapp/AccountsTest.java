/*
 * Drives the withdrawal, statement, client detail and delivery windows through Swing against
 * StandIn and checks what they show. All tests share one static client, logged in once before the
 * first test, and closeWindows disposes every internal frame after each test, so each test opens
 * its windows fresh. Field edits go through invokeAndWait so they are applied before the next
 * step, while clicks that open a modal dialog go through invokeLater so the test thread is free to
 * answer it. Tests that log in as someone else or swap TradeClient.output restore the login or
 * stream in a finally block.
 */
package tradeapp;

import static org.junit.Assert.*;
import static tradeapp.StandIn.waitFor;

import java.awt.Container;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Cash withdrawal, account statement, client detail and delivery against the stand-in. */
public class AccountsTest {

    /**
     * Shared by every test; logIn sets it, and the broker test calls logIn again in its finally
     * block.
     */
    static TradeClient client;

    @BeforeClass
    public static void start() throws Exception {
        // StandIn has to be started before logIn can log in.
        StandIn.start();
        logIn();
    }

    static void logIn() throws Exception {
        client = StandIn.login("trader1", "secret1"); // client login of account 1001
    }

    @After
    public void closeWindows() throws Exception {
        // invokeAndWait makes the disposal finish on the event thread before the next test opens
        // its windows.
        SwingUtilities.invokeAndWait(() -> {
            for (JInternalFrame f : client.desktop.getAllFrames()) f.dispose();
        });
    }

    /** Clicks later, so that a modal dialog it opens does not block the test. */
    static void click(Container frame, String text) {
        // The method reference looks the button up at once on the calling thread; only doClick is
        // deferred to the event thread.
        SwingUtilities.invokeLater(StandIn.button(frame, text)::doClick);
    }

    static String available(WithdrawalRequestFrame f) throws Exception {
        // setAccessible lets the test read the field whatever access it is declared with.
        java.lang.reflect.Field field = WithdrawalRequestFrame.class.getDeclaredField("availableBalanceField");
        field.setAccessible(true);
        return ((JTextField) field.get(f)).getText();
    }

    /**
     * Returns the balance read before submitting, so callers can compare the later value with it;
     * the first answer confirms the amount and the second expects the message text passed as note.
     */
    static double requestWithdrawal(WithdrawalRequestFrame f, String amount, String password, String note) throws Exception {
        String before = available(f);
        SwingUtilities.invokeAndWait(() -> { f.withdrawalAmountField.setText(amount); f.passwordField.setText(password); });
        click(f, "Submit Request");
        StandIn.answer("Cash Withdrawal Request Amount : " + amount, JOptionPane.OK_OPTION);
        StandIn.answer(note, JOptionPane.OK_OPTION);
        return Double.parseDouble(before);
    }

    @Test
    public void withdrawalShowsBalanceRequestsAndCancelsAll() throws Exception {
        WithdrawalRequestFrame f = (WithdrawalRequestFrame) StandIn.open(client, "Cash Withdrawal Request");
        // Exceptions while reading count as not ready, so waitFor keeps polling until the balance
        // field is filled.
        waitFor(() -> { try { return !available(f).isEmpty(); } catch (Exception e) { return false; } });
        assertEquals("1001", f.accountCodeField.getText());
        assertFalse(f.accountCodeField.isEnabled());

        double balance = requestWithdrawal(f, "1000", "secret1", "accepted");
        // A balance of 5000.00 read before the request has to become 4000.0 after the accepted
        // 1000.
        waitFor(() -> { try { return Double.parseDouble(available(f)) == balance - 1000; } catch (Exception e) { return false; } });
        assertEquals("", f.withdrawalAmountField.getText());

        // Cancelling all requests has to bring the balance back to the value read before the
        // withdrawal.
        click(f, "Cancel All Withdrawal Requests");
        StandIn.answer("Cancel your all Cash", JOptionPane.OK_OPTION);
        StandIn.answer("cancelled", JOptionPane.OK_OPTION);
        waitFor(() -> { try { return Double.parseDouble(available(f)) == balance; } catch (Exception e) { return false; } });
    }

    @Test
    public void withdrawalRefusals() throws Exception {
        WithdrawalRequestFrame f = (WithdrawalRequestFrame) StandIn.open(client, "Cash Withdrawal Request");
        waitFor(() -> { try { return !available(f).isEmpty(); } catch (Exception e) { return false; } });
        String balance = available(f);

        click(f, "Submit Request");
        // The first submit has an empty amount; "10|0" is then refused because it is not a number.
        StandIn.answer("Pleae enter your Amount", JOptionPane.OK_OPTION);
        SwingUtilities.invokeAndWait(() -> f.withdrawalAmountField.setText("10|0"));
        click(f, "Submit Request");
        StandIn.answer("Please enter a valid Amount", JOptionPane.OK_OPTION);

        // with a wrong password, or above the available balance: the server refuses and the balance stays
        requestWithdrawal(f, "1000", "secret2", "Invalid Password");
        // The cast applies before the addition: a balance of "1234.50" gives 1234 + 1 = 1235,
        // always above the balance.
        String tooMuch = String.valueOf((long) Double.parseDouble(balance) + 1);
        requestWithdrawal(f, tooMuch, "secret1", "more than the available balance");
        // A refusal changes nothing that could be awaited, so a short sleep gives any late update
        // time to show before the check.
        Thread.sleep(200);
        assertEquals(balance, available(f));
    }

    @Test
    public void brokerPicksTheAccountByEnterOnTheField() throws Exception {
        StandIn.login("broker1", "secret2");
        try {
            WithdrawalRequestFrame f = (WithdrawalRequestFrame) StandIn.open(client, "Cash Withdrawal Request");
            // Account records must be loaded before a code typed into the field can be looked up.
            waitFor(() -> !TradeClient.accountRecords.isEmpty());
            SwingUtilities.invokeAndWait(() -> f.accountCodeField.setText("9999"));
            // invokeLater because the unknown code opens a modal error dialog; the valid code
            // below shows none, so invokeAndWait can wait for it.
            SwingUtilities.invokeLater(f.accountCodeField::postActionEvent);
            StandIn.answer("Invalid Kats Code or Account Code", JOptionPane.OK_OPTION);
            assertNotEquals("9999", TradeClient.accountCode);

            SwingUtilities.invokeAndWait(() -> f.accountCodeField.setText("1002"));
            SwingUtilities.invokeAndWait(f.accountCodeField::postActionEvent);
            waitFor(() -> { try { return available(f).equals("250000.00"); } catch (Exception e) { return false; } });
            assertEquals("1002", TradeClient.accountCode);
        } finally {
            // Closing the broker's windows and logging the client back in leaves later tests on
            // account 1001.
            closeWindows();
            logIn();
        }
    }

    @Test
    public void statementListsTheLedgerAndReloads() throws Exception {
        AccountStatementFrame f = (AccountStatementFrame) StandIn.open(client, "Account Statement");
        // At least two rows, the first being the opening balance, must arrive before the values
        // are checked.
        waitFor(() -> f.model.getRowCount() >= 2);
        Thread.sleep(200);
        assertEquals("Opening balance", f.model.getValueAt(0, 1));
        assertEquals("450000.00", f.model.getValueAt(0, 3));
        int rows = f.model.getRowCount();
        // lines holds two more entries than the table shows rows.
        assertEquals(rows + 2, f.lines.size());

        click(f, "Reload");
        // Reload must end with the same row count; the sleep then checks that no late rows are
        // appended to the table or to lines.
        waitFor(() -> f.model.getRowCount() == rows);
        Thread.sleep(200);
        assertEquals(rows, f.model.getRowCount());
        assertEquals(rows + 2, f.lines.size());
    }

    @Test
    public void clientDetailShowsTheClient() throws Exception {
        ClientDetailFrame f = (ClientDetailFrame) StandIn.open(client, "Client Detail");
        // The test waits on field 4 being filled before checking the first three fields.
        waitFor(() -> !f.fields[4].getText().isEmpty());
        assertEquals("1001", f.fields[0].getText());
        assertEquals("Ali Raza", f.fields[1].getText());
        assertEquals("K1001", f.fields[2].getText());
    }

    /**
     * Index of the first row whose column 0 equals symbol, or -1 when no row matches.
     */
    static int row(javax.swing.table.TableModel m, String symbol) {
        for (int i = 0; i < m.getRowCount(); i++) if (symbol.equals(m.getValueAt(i, 0))) return i;
        return -1;
    }

    @Test
    public void deliveryMarksAndDeliversMarked() throws Exception {
        DeliveryFrame f = (DeliveryFrame) StandIn.open(client, "Delivery");
        waitFor(() -> row(f.model, "OGDC") >= 0);
        int r = row(f.model, "OGDC");
        int qty = Integer.parseInt((String) f.model.getValueAt(r, 1));
        int marked = Integer.parseInt((String) f.model.getValueAt(r, 2));
        // Column 1 holds the holding, column 2 the marked quantity and column 3 a text field for
        // the quantity to mark.
        SwingUtilities.invokeAndWait(() -> ((JTextField) f.model.getValueAt(r, 3)).setText("10"));
        SwingUtilities.invokeAndWait(f.markButton::doClick);
        // With 5 already marked, the cell has to read "15"; the entry field is then disabled.
        waitFor(() -> String.valueOf(marked + 10).equals(f.model.getValueAt(r, 2)));
        assertFalse(((JTextField) f.model.getValueAt(r, 3)).isEnabled());

        // In the delivery table, column 1 is the marked quantity and column 2 a check box that
        // selects the row for delivery.
        int d = row(f.deliveryModel, "OGDC");
        assertEquals(String.valueOf(marked + 10), f.deliveryModel.getValueAt(d, 1));
        SwingUtilities.invokeAndWait(() -> ((JCheckBox) f.deliveryModel.getValueAt(d, 2)).setSelected(true));
        SwingUtilities.invokeAndWait(f.markedButton::doClick);
        waitFor(() -> row(f.deliveryModel, "OGDC") < 0);
        // Delivering removes the marked units from the holding: holding 100 with 5 marked becomes
        // 100 - 5 - 10 = 85, and marked returns to 0.
        assertEquals(String.valueOf(qty - marked - 10), f.model.getValueAt(r, 1));
        assertEquals("0", f.model.getValueAt(r, 2));
    }

    /** While the link fails, each request says so and keeps what the user entered for a resend. */
    @Test
    public void failedSendsKeepTheEntries() throws Exception {
        DeliveryFrame d = (DeliveryFrame) StandIn.open(client, "Delivery");
        waitFor(() -> row(d.model, "OGDC") >= 0);
        int r = row(d.model, "OGDC");
        String marked = (String) d.model.getValueAt(r, 2);
        JTextField entry = (JTextField) d.model.getValueAt(r, 3);
        SwingUtilities.invokeAndWait(() -> entry.setText("1"));
        WithdrawalRequestFrame w = (WithdrawalRequestFrame) StandIn.open(client, "Cash Withdrawal Request");
        DataOutputStream saved = TradeClient.output;
        // Every write throws, so each send made while this stream is installed fails.
        DataOutputStream down = new DataOutputStream(new OutputStream() {
            public void write(int b) throws IOException { throw new IOException("link down"); }
        });
        TradeClient.output = down;
        try {
            click(d, "Mark");
            StandIn.answer("Couldnot Mark Delivery. Reason: the request could not be sent", JOptionPane.OK_OPTION);
            assertEquals("1", entry.getText());
            assertTrue(entry.isEnabled());
            SwingUtilities.invokeAndWait(() -> { w.withdrawalAmountField.setText("1000"); w.passwordField.setText("secret1"); });
            click(w, "Submit Request");
            StandIn.answer("Cash Withdrawal Request Amount : 1000", JOptionPane.OK_OPTION);
            StandIn.answer("could not be sent", JOptionPane.OK_OPTION);
            assertEquals("1000", w.withdrawalAmountField.getText());
            click(w, "Cancel All Withdrawal Requests");
            StandIn.answer("Cancel your all Cash", JOptionPane.OK_OPTION);
            StandIn.answer("could not be sent", JOptionPane.OK_OPTION);
        } finally {
            // Restored in finally so later steps and tests send over the working stream.
            TradeClient.output = saved;
        }
        // With the link back, the kept entry of "1" is marked.
        SwingUtilities.invokeAndWait(d.markButton::doClick);
        // the delivery list may show the marked row a moment after the holding changes
        waitFor(() -> !marked.equals(d.model.getValueAt(r, 2)) && row(d.deliveryModel, "OGDC") >= 0);
        // The row is looked up again because the delivery table may have changed since r was
        // found.
        JCheckBox box = (JCheckBox) d.deliveryModel.getValueAt(row(d.deliveryModel, "OGDC"), 2);
        SwingUtilities.invokeAndWait(() -> box.setSelected(true));
        TradeClient.output = down;
        try {
            click(d, "Marked");
            StandIn.answer("Couldnot Deliver Marked Quantity", JOptionPane.OK_OPTION);
            assertTrue(box.isEnabled());
        } finally {
            TradeClient.output = saved;
        }
    }

    @Test
    public void deliveryRefusesMarksAboveTheHoldingAndNonIntegers() throws Exception {
        DeliveryFrame f = (DeliveryFrame) StandIn.open(client, "Delivery");
        waitFor(() -> row(f.model, "PSO") >= 0);
        int r = row(f.model, "PSO");
        // free is the unmarked part of the holding; marking free - 1 leaves exactly 1 unit.
        int free = Integer.parseInt((String) f.model.getValueAt(r, 1)) - Integer.parseInt((String) f.model.getValueAt(r, 2));
        SwingUtilities.invokeAndWait(() -> ((JTextField) f.model.getValueAt(r, 3)).setText(String.valueOf(free - 1)));
        SwingUtilities.invokeAndWait(f.markButton::doClick);
        waitFor(() -> Integer.parseInt((String) f.model.getValueAt(r, 1))
                - Integer.parseInt((String) f.model.getValueAt(r, 2)) == 1);

        // a second mark, in a freshly opened window, above what is left of the holding
        closeWindows();
        DeliveryFrame g = (DeliveryFrame) StandIn.open(client, "Delivery");
        waitFor(() -> row(g.model, "PSO") >= 0);
        int s = row(g.model, "PSO");
        // 2 exceeds the 1 unit left, so the mark is refused; a second message follows each
        // refusal.
        SwingUtilities.invokeAndWait(() -> ((JTextField) g.model.getValueAt(s, 3)).setText("2"));
        click(g, "Mark");
        StandIn.answer("Marked Quantity is more than holding", JOptionPane.OK_OPTION);
        StandIn.answer("Delivery quantity not entered", JOptionPane.OK_OPTION);

        // A non-integer entry is refused by name of the symbol, again followed by the second
        // message.
        SwingUtilities.invokeAndWait(() -> ((JTextField) g.model.getValueAt(s, 3)).setText("x"));
        click(g, "Mark");
        StandIn.answer("Please enter valid Integer quantity to mark for: PSO", JOptionPane.OK_OPTION);
        StandIn.answer("Delivery quantity not entered", JOptionPane.OK_OPTION);
        // Both refusals leave the single unmarked unit in place.
        assertEquals("1", String.valueOf(Integer.parseInt((String) g.model.getValueAt(s, 1))
                - Integer.parseInt((String) g.model.getValueAt(s, 2))));
    }
}
