/*
 * Builds a plain-text portfolio report in the frame's shared rowList and prints it when the
 * listener fires. The list is cleared and fillClientList runs first, then a session section and a
 * securities section are added. Each section has a header and one line per table row, and the
 * securities section ends in totals. After the user confirms the print dialog, the lines go to one
 * PrinterJob in batches of 50, each wrapped in a DataPrinter and printed by its own print() call.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedList;

final class PrintActionListener implements ActionListener {

    //~--- fields -------------------------------------------------------------

    private PortfolioFrame frame = null;

    //~--- constructors -------------------------------------------------------

    PrintActionListener(PortfolioFrame frame) {
        this.frame = frame;
    }

    //~--- methods ------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent evt) {
        // The list is cleared first so that a second click rebuilds the report instead of adding
        // to the previous one.
        frame.rowList.clear();
        frame.fillClientList();
        frame.rowList.add("   ");
        frame.rowList.add("----------------");
        frame.rowList.add("CURRENT SESSION");
        frame.rowList.add("------------------------------------------------------------------------------------------------------------");
        // The header widths (11, then 10 four times, then 20 twice) match the data line built in
        // the loop below, so each heading sits above its column.
        frame.rowList.add(PortfolioFrame.fixedWidth("Symbol", 11) + PortfolioFrame.padLeft("Bought", 10) + PortfolioFrame.padLeft("BRate", 10) + PortfolioFrame.padLeft("Sold", 10) + PortfolioFrame.padLeft("SRate", 10) + PortfolioFrame.padLeft("OutstandingBuy", 20) + PortfolioFrame.padLeft("OutstandingSell", 20));
        frame.rowList.add("------------------------------------------------------------------------------------------------------------");

        int lineCount = frame.sessionPanel.table.getRowCount();

        for (int i = 0; i < lineCount; i++) {
            // Only columns 0 to 4, 10 and 11 of the session table are printed, and columns 5 to 9
            // are skipped. Concatenating with "" turns a null cell into the text "null" instead of
            // throwing.
            frame.rowList.add(PortfolioFrame.fixedWidth("" + frame.sessionPanel.table.getValueAt(i, 0), 11) + PortfolioFrame.padLeft("" + frame.sessionPanel.table.getValueAt(i, 1), 10) + PortfolioFrame.padLeft("" + frame.sessionPanel.table.getValueAt(i, 2), 10) + PortfolioFrame.padLeft("" + frame.sessionPanel.table.getValueAt(i, 3), 10) + PortfolioFrame.padLeft("" + frame.sessionPanel.table.getValueAt(i, 4), 10) + PortfolioFrame.padLeft("" + frame.sessionPanel.table.getValueAt(i, 10), 20) + PortfolioFrame.padLeft("" + frame.sessionPanel.table.getValueAt(i, 11), 20));
        }

        frame.rowList.add("------------------------------------------------------------------------------------------------------------");
        frame.rowList.add("   ");
        frame.rowList.add("---------");
        frame.rowList.add("SECURITIES");
        frame.rowList.add("------------------------------------------------------------------------------------------------------------");
        frame.rowList.add(PortfolioFrame.fixedWidth("Symbol", 11) + PortfolioFrame.padLeft("Quantity", 10) + PortfolioFrame.padLeft("Avg", 10) + PortfolioFrame.padLeft("Sold Qty", 10) + PortfolioFrame.padLeft("SRate", 10) + PortfolioFrame.padLeft("OutstandingSell", 18) + PortfolioFrame.padLeft("Unreal P/L", 12) + PortfolioFrame.padLeft("Mkt Value", 15));
        frame.rowList.add("------------------------------------------------------------------------------------------------------------");
        lineCount = frame.holdingPanel.table.getRowCount();

        // Totals are ints, and each cell is parsed as a Float and then truncated by intValue. For
        // example, 12.7 and -3.9 add 12 and -3, giving 9, not 8.8. A cell that is not a number
        // throws NumberFormatException, and then nothing is printed.
        int total_pl = 0;

        int total_mkt_v = 0;

        for (int i = 0; i < lineCount; i++) {
            frame.rowList.add(PortfolioFrame.fixedWidth("" + frame.holdingPanel.table.getValueAt(i, 0), 11) + PortfolioFrame.padLeft("" + frame.holdingPanel.table.getValueAt(i, 1), 10) + PortfolioFrame.padLeft("" + frame.holdingPanel.table.getValueAt(i, 2), 10) + PortfolioFrame.padLeft("" + frame.holdingPanel.table.getValueAt(i, 3), 10) + PortfolioFrame.padLeft("" + frame.holdingPanel.table.getValueAt(i, 4), 10) + PortfolioFrame.padLeft("" + frame.holdingPanel.table.getValueAt(i, 5), 18) + PortfolioFrame.padLeft("" + frame.holdingPanel.table.getValueAt(i, 6), 12) + PortfolioFrame.padLeft("" + frame.holdingPanel.table.getValueAt(i, 7), 15));
            // The server's own "TOTAL " row is printed but not summed again.
            if ("TOTAL ".equals(frame.holdingPanel.table.getValueAt(i, 0))) continue;
            total_pl += (new Float(frame.holdingPanel.table.getValueAt(i, 6).toString())).intValue();
            total_mkt_v += (new Float(frame.holdingPanel.table.getValueAt(i, 7).toString())).intValue();
        }

        frame.rowList.add("------------------------------------------------------------------------------------------------------------");
        // The two totals are padded to 12 and 15 characters, the same widths as the Unreal P/L and
        // Mkt Value columns.
        frame.rowList.add("                                                                    Total " + PortfolioFrame.padLeft(String.valueOf(total_pl), 12) + PortfolioFrame.padLeft(String.valueOf(total_mkt_v), 15));
        frame.rowList.add("------------------------------------------------------------------------------------------------------------");

        PrinterJob printJob = PrinterJob.getPrinterJob();

        // If the dialog is cancelled, nothing prints, but rowList still holds the full report.
        if (printJob.printDialog()) {
            LinkedList<String> text = new LinkedList<String>();
            int i = 0;

            // Each print job carries at most 50 lines
            for (int j = 0; j < frame.rowList.size(); j++) {
                // i counts the lines in the current batch, separately from j, which walks the
                // whole report.
                i++;
                text.add((String) frame.rowList.get(j));

                // With 120 lines, this branch prints 50 and then 50, and the block after the loop
                // prints the last 20. A new list is created instead of clearing, so the list
                // already handed to DataPrinter keeps its lines.
                if (i >= 50) {
                    printJob.setPrintable(new DataPrinter(text, 7));

                    try {
                        printJob.print();
                    } catch (PrinterException e) {
                        // A printer failure is only written to standard output, and the loop goes
                        // on to the next batch.
                        System.out.println(e);
                    }

                    text = new LinkedList<String>();
                    i = 0;
                }
            }

            // When the line count is an exact multiple of 50, nothing is left over and no empty
            // job is sent.
            if (text.size() > 0) {
                printJob.setPrintable(new DataPrinter(text, 7));

                try {
                    printJob.print();
                } catch (PrinterException e) {
                    System.out.println(e);
                }
            }
        }
    }
}
