/*
 * Prints the statement frame's lines once the user confirms the print dialog, in batches of 50,
 * one print call per batch through a DataPrinter. A failed batch is written to standard output and
 * later batches are still tried.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedList;

final class PrintListAction implements ActionListener {
    private AccountStatementFrame frame;

    PrintListAction(AccountStatementFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        PrinterJob printerJob = PrinterJob.getPrinterJob();
        // Nothing is printed if the user cancels the dialog.
        if (printerJob.printDialog()) {
            LinkedList<String> linkedList = new LinkedList<>();
            int n = 0;
            // Lines are sent to the printer in batches of 50.
            for (int i = 0; i < frame.lines.size(); ++i) {
                ++n;
                linkedList.add((String) frame.lines.get(i));
                // Collects lines until the batch holds 50; with 120 lines, two batches of 50 print
                // here and the last 20 print after the loop.
                if (n < 50) continue;
                printerJob.setPrintable(new DataPrinter(linkedList, 10));
                try {
                    printerJob.print();
                } catch (PrinterException printerException) {
                    System.out.println(printerException);
                }
                linkedList = new LinkedList<>();
                n = 0;
            }
            if (linkedList.size() > 0) {
                printerJob.setPrintable(new DataPrinter(linkedList, 10));
                try {
                    printerJob.print();
                } catch (PrinterException printerException) {
                    System.out.println(printerException);
                }
            }
        }
    }
}
